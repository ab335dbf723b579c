package app.anim;

/**
 * Who reports a kind of session event: the library itself or the page's script. INVALID is
 * refused wherever a mode is given.
 */
public enum Mode {
    NATIVE,
    JAVASCRIPT,
    /**
     * Exists only to be refused where a mode is given.
     */
    INVALID
}
