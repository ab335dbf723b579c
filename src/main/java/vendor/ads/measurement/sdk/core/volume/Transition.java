package vendor.ads.measurement.sdk.core.volume;

/**
 * Receives the device volume as a scale from 0 to 1.
 */
public interface Transition {

    /**
     * Called with each new scale, e.g. 0.5 for half volume.
     */
    void setScale(float scale);
}
