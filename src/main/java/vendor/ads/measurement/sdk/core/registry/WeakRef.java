package vendor.ads.measurement.sdk.core.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import app.anim.AdSession;

/**
 * The sessions that exist, and those of them that have started. A session is added when it is
 * made and removed when it stops.
 */
public final class WeakRef {

    private static WeakRef instance = new WeakRef();

    /**
     * Both lists hold their sessions strongly; only remove lets them go.
     */
    private final List<AdSession> sessions = new ArrayList<>();
    private final List<AdSession> startedSessions = new ArrayList<>();

    private WeakRef() {
    }

    public static WeakRef getInstance() {
        return instance;
    }

    public void add(AdSession session) {
        sessions.add(session);
    }

    public void markStarted(AdSession session) {
        // No duplicate check: a session marked twice is listed twice, and remove drops only one
        // entry.
        startedSessions.add(session);
    }

    public void remove(AdSession session) {
        sessions.remove(session);
        startedSessions.remove(session);
    }

    public Collection<AdSession> getSessions() {
        // A read-only view, not a copy; changing the list while iterating it throws.
        return Collections.unmodifiableList(sessions);
    }

    public Collection<AdSession> getStartedSessions() {
        return Collections.unmodifiableList(startedSessions);
    }
}
