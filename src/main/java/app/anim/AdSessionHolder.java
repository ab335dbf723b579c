/*
 * Wraps an AdSession and registers itself as the child of that session's bridge. attach casts the
 * Animation to AdSession first, so any other subtype throws ClassCastException before the
 * dispatcher checks run. start runs dispatcher steps on the session and then, depending on a final
 * check, calls finish.
 */
package app.anim;

import runtime.invoke.InvokeDispatcher;
import runtime.strings.StringDecryptor;
import app.web.event.WebViewBridge;

public final class AdSessionHolder {

    private final AdSession session;

    private AdSessionHolder(AdSession session) {
        this.session = session;
    }

    public static AdSessionHolder attach(Animation animation) {
        AdSession nativeSession = (AdSession) animation;
        InvokeDispatcher.obfuscate(126, null, new Object[]{
                animation, StringDecryptor.decryptString("cd467b85699e4141d7072ee135d36640e2b1f72041fa7a12336bebad00bb54b5")
        });
        InvokeDispatcher.obfuscate(127, null, new Object[]{nativeSession});
        InvokeDispatcher.obfuscate(128, null, new Object[]{nativeSession});

        AdSessionHolder holder = new AdSessionHolder(nativeSession);
        ((WebViewBridge) InvokeDispatcher.obfuscate(129, nativeSession, null)).setChildBridge(holder);
        return holder;
    }

    public void start() {
        InvokeDispatcher.obfuscate(130, null, new Object[]{session});
        InvokeDispatcher.obfuscate(131, null, new Object[]{session});
        // Exceptions from this step are swallowed so that the check below still runs.
        if (!(Boolean) InvokeDispatcher.obfuscate(132, session, null)) {
            try {
                InvokeDispatcher.obfuscate(133, session, null);
            } catch (Exception ignored) {
            }
        }
        if ((Boolean) InvokeDispatcher.obfuscate(134, session, null)) {
            // finish throws IllegalStateException if it already ran. So a second start whose check
            // passes again fails here.
            session.finish();
        }
    }
}
