package app.util.checks;

/**
 * Null checks that throw with the given label as their message.
 */
public final class Checks {

    private Checks() {
    }

    /**
     * For arguments: a null value throws IllegalArgumentException.
     */
    public static void failIfNull(Object value, String label) {
        if (value == null) {
            // The label is the whole message; a null label gives an exception with no message.
            throw new IllegalArgumentException(label);
        }
    }

    /**
     * For values obtained along the way: a null value throws IllegalStateException.
     */
    public static void checkNotNull(Object value, String label) {
        if (value == null) {
            throw new IllegalStateException(label);
        }
    }
}
