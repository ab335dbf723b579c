package app.web.config;

/**
 * Told by ScreenStateMonitor when the screen becomes active or inactive. The library's caller
 * hands one in.
 */
public interface ScreenStateListener {

    /**
     * Receives both changes: true for active, false for inactive.
     */
    void onStateChanged(boolean active);
}
