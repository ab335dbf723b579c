/*
 * Watches system settings and turns the music stream's volume into a scale through the calculator.
 * It passes that scale to the transition only when it differs from the last one sent. register
 * reads and sends the scale before listening, so the transition gets a value immediately.
 * unregister stops the callbacks.
 */
package vendor.ads.measurement.sdk.core.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import runtime.invoke.InvokeDispatcher;
import runtime.strings.StringDecryptor;

public final class VolumeObserver extends ContentObserver {

    private final Context context;
    private final AudioManager audioManager;
    private final VolumeCalculator calculator;
    private final Transition transition;
    /**
     * The last value sent to the transition. A repeat notification with an unchanged volume sends
     * nothing.
     */
    private float currentScale;

    public VolumeObserver(Handler handler, Context context,
                          VolumeCalculator calculator, Transition transition) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(StringDecryptor.decryptString("c3d143cffe6c18ed270bf929c6662908"));
        this.calculator = calculator;
        this.transition = transition;
    }

    public void register() {
        currentScale = readVolumeScale();
        notifyScale();
        // Registers for descendant URIs too, so a change to any system setting triggers onChange,
        // not only volume changes.
        context.getContentResolver().registerContentObserver(
                android.provider.Settings.System.CONTENT_URI, true, this);
    }

    public void unregister() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float newScale = readVolumeScale();
        if (isChanged(newScale)) {
            currentScale = newScale;
            notifyScale();
        }
    }

    private float readVolumeScale() {
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Example: current 5 and max 15 are passed to the calculator as raw ints. The scale is
        // computed by the calculator, not here.
        return (Float) InvokeDispatcher.obfuscate(125, calculator, new Object[]{current, max});
    }

    private boolean isChanged(float newScale) {
        // Exact float comparison, so any difference counts as a change.
        return newScale != currentScale;
    }

    private void notifyScale() {
        transition.setScale(currentScale);
    }
}
