package runtime.strings;

/**
 * Gives the text of a hidden string. The key of the hidden strings is not part of this library,
 * so each one is given back as it is written.
 */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decryptString(String string) {
        // The text comes back unchanged, null included.
        return string;
    }
}
