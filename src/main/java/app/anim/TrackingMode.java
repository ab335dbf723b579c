package app.anim;

/**
 * What a session measures: a web view, or a list of resources.
 */
public enum TrackingMode {
    /**
     * WEB_VIEW uses the caller's web view; RESOURCES makes its own.
     */
    WEB_VIEW,
    RESOURCES
}
