package vendor.ads.measurement.sdk.core.volume;

/**
 * Turns a stream's volume into a scale from 0 to 1.
 */
public final class VolumeCalculator {

    /**
     * The share of the maximum volume; a stream with no volume steps gives 0.
     */
    public float toScale(int current, int max) {
        // E.g. 7 of 15 gives about 0.467; max 0 gives 0.
        return max > 0 ? (float) current / max : 0f;
    }
}
