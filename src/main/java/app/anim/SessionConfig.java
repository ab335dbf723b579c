package app.anim;

import org.json.JSONObject;

import app.metrics.LayoutJson;
import app.metrics.PolicyChecks;

/**
 * Says who reports a session's impressions and who reports its other events.
 */
public final class SessionConfig {

    private final Mode impressionMode;
    private final Mode eventMode;

    private SessionConfig(Mode impressionMode, Mode eventMode) {
        this.impressionMode = impressionMode;
        this.eventMode = eventMode;
    }

    /**
     * Neither mode may be null or INVALID.
     */
    public static SessionConfig create(Mode impressionMode, Mode eventMode) {
        PolicyChecks.checkMode(impressionMode);
        PolicyChecks.checkMode(eventMode);
        return new SessionConfig(impressionMode, eventMode);
    }

    /**
     * True when the library reports the impressions itself.
     */
    public boolean isVisible() {
        // JAVASCRIPT gives false here, since then the page's script reports impressions.
        return impressionMode == Mode.NATIVE;
    }

    /**
     * True when the library reports the other events itself.
     */
    public boolean isViewable() {
        // Same rule as isVisible, for every event other than impressions.
        return eventMode == Mode.NATIVE;
    }

    /**
     * Both modes go under fixed keys; renaming a key changes what the page is sent.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        LayoutJson.put(json, "impressionMode", impressionMode);
        LayoutJson.put(json, "eventMode", eventMode);
        return json;
    }
}
