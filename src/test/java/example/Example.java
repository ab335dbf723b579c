package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.request.DeviceInfoCollector;
import app.device.OffMainThread;
import app.anim.AdSessionContext;
import app.anim.AdSessionHolder;
import app.anim.Animation;
import app.anim.Mode;
import app.anim.NameValuePair;
import app.anim.SessionConfig;
import app.web.bridge.LinkTagger;
import app.web.bridge.VersionGate;
import app.web.config.AppContextHolder;

/**
 * Does the host app's part under Robolectric and walks the library's public calls, printing what
 * each gives back or loads into the page.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void main() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // Ad request: the device's facts, collected off the main thread, which reads the user agent.
        // Like a real phone, this one has an identifier and a SIM that is ready.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "example-device");
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(telephony).setNetworkOperatorName("Example Mobile");
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimOperator("00101");
        shadowOf(telephony).setSimOperatorName("Example Mobile");
        // The collector gets the same TelephonyManager the shadow values were set on.
        System.out.println("request context: "
                + OffMainThread.call(new DeviceInfoCollector(app, telephony)::collectDeviceInfo));

        // Activation cannot succeed while the version strings stay hidden, so the example gives the
        // library the application context itself.
        try {
            // "1.0" never passes the id pattern, so this throws; catching it lets the example go
            // on.
            VersionGate.getInstance().initialize("1.0", app);
        } catch (IllegalArgumentException refused) {
            System.out.println("activation refused: " + refused.getMessage());
        }
        // Gives the library directly the context that activation would have set.
        AppContextHolder.getInstance().setContext(app);

        // Measurement: a session on a web view, from creation to stop.
        WebView page = new WebView(app);
        // The page exists before the session, so creating the session can load its script into it.
        Animation session = Animation.create(SessionConfig.create(Mode.NATIVE, Mode.NATIVE),
                AdSessionContext.createForWebView(NameValuePair.create("vendor", "1.0"), page, "1.0"));
        // getLastLoadedUrl shows only the latest load, so it is printed after each step.
        System.out.println("created: " + shadowOf(page).getLastLoadedUrl());
        session.start();
        System.out.println("started: " + shadowOf(page).getLastLoadedUrl());
        session.attach(new View(app));
        // The impression goes through the holder after the session has started and has a view.
        AdSessionHolder.attach(session).start();
        System.out.println("impression: " + shadowOf(page).getLastLoadedUrl());
        session.stop();
        System.out.println("stopped: " + shadowOf(page).getLastLoadedUrl());

        // A script put into HTML.
        System.out.println("tagged: " + LinkTagger.wrapWithPrefix("https://example.test/tag.js", "<p>ad</p>"));
    }
}
