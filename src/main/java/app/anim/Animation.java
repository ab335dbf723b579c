package app.anim;

import android.view.View;

/**
 * A measurement session, as the library's caller sees it.
 */
public abstract class Animation {

    /**
     * Makes a session for the given configuration and context. Its bridge is set up and the
     * configuration sent to the page before it is returned.
     */
    public static Animation create(SessionConfig config, AdSessionContext context) {
        // Every session made here is an AdSession; callers see only this type.
        return new AdSession(config, context);
    }

    public abstract void start();

    public abstract void attach(View view);

    public abstract void stop();

    public abstract void detach(View view);
}
