package app.web.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.anim.AdSession;
import vendor.ads.measurement.sdk.core.registry.WeakRef;
import vendor.ads.measurement.sdk.core.volume.Transition;
import vendor.ads.measurement.sdk.core.volume.VolumeCalculator;
import vendor.ads.measurement.sdk.core.volume.VolumeObserver;

/**
 * Keeps the device's current volume scale and passes each new one to every started session.
 */
public class PropertyKey implements Transition {

    private static PropertyKey instance = new PropertyKey();

    private float scale;

    private PropertyKey() {
    }

    public static PropertyKey getInstance() {
        return instance;
    }

    /**
     * Starts watching the volume; the observer sets the current scale at once.
     */
    public void init(Context context) {
        // Until this runs, getScale gives 0.
        new VolumeObserver(new Handler(Looper.getMainLooper()), context, new VolumeCalculator(),
                this).register();
    }

    public float getScale() {
        return scale;
    }

    @Override
    public void setScale(float scale) {
        // Stored first, so getScale already gives the new value while sessions are told.
        this.scale = scale;
        // Only sessions marked started are told; others see the change only through getScale.
        for (AdSession session : WeakRef.getInstance().getStartedSessions()) {
            session.getTracker().dispatchScale(scale);
        }
    }
}
