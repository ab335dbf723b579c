package app.metrics;

/**
 * A width and a height in density-independent units.
 */
final class DisplaySize {

    final float width;
    final float height;

    /**
     * No check: zero or negative sizes are kept as given.
     */
    DisplaySize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
