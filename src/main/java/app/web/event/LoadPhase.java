package app.web.event;

/**
 * Where a bridge's page is in its scroll events.
 */
public enum LoadPhase {
    IDLE,
    SCROLLING,
    STOPPED
}
