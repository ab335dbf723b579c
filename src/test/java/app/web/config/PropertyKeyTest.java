/*
 * Checks that PropertyKey reads the music volume as a fraction of its maximum and sends that scale
 * to a started session's page. The scale is sent first on init and then on each volume change, and
 * an unchanged value is not sent again. Volume changes reach it through a settings change notice
 * that is handled on the main looper.
 */
package app.web.config;

import static app.anim.TestPages.loadedBy;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.anim.AdSession;
import app.anim.Mode;
import app.anim.TestPages;
import app.anim.TestPages.RecordingWebView;

@RunWith(RobolectricTestRunner.class)
public class PropertyKeyTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

    @Rule
    public final TestPages.Host host = new TestPages.Host();

    /**
     * Sets the volume, then posts the settings change and runs the main looper, so any observer of
     * that change has run before the test goes on.
     */
    private void setVolume(int volume) {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        app.getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The script that a float scale call loads, for comparing with the page's last url.
     */
    private static String scale(float scale) {
        return loadedBy(w -> JsInvoker.getInstance().invokeWithFloat(w, scale));
    }

    @Test
    public void volumeChangesReachStartedSessions() {
        RecordingWebView page = new RecordingWebView(app);
        AdSession session = TestPages.webViewSession(page, Mode.NATIVE, Mode.NATIVE);
        session.start();
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The volume is set without a change notice, so the scale seen after init can only come
        // from init reading the volume itself.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        // The library asks for the audio service under its hidden name, which no context knows,
        // so this context answers that name with the real audio service.
        Context withAudio = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return super.getSystemService("c3d143cffe6c18ed270bf929c6662908".equals(name) ? AUDIO_SERVICE : name);
            }
        };

        PropertyKey.getInstance().init(withAudio);
        // Volume 1 of max gives 1/max; a maximum of 15, for instance, would give about 0.067.
        assertEquals((float) 1 / max, PropertyKey.getInstance().getScale(), 0f);
        assertEquals(scale((float) 1 / max), page.urls.get(page.urls.size() - 1));
        setVolume(max);
        // Raising the volume to max gives a scale of exactly 1.
        assertEquals(scale(1f), page.urls.get(page.urls.size() - 1));
        int loads = page.urls.size();
        // Setting the same volume again adds no load, so an unchanged scale is not resent.
        setVolume(max);
        assertEquals(loads, page.urls.size());
    }
}
