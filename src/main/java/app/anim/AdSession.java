/*
 * Tracks the lifecycle of one session. The constructor builds a bridge from the context and sends
 * it the config. After that, start, attach, stop and finish each check the started, finished and
 * finishCalled flags. The main view is held in viewRef, while detach collects more views in
 * viewRefs, skipping any instance already present. Once stop sets finished, every mutator except
 * finish returns at once, and the tracker is set to null. Attaching a view also clears the view
 * reference of any other session whose dispatcher lookup yields that same view.
 */
package app.anim;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import runtime.invoke.InvokeDispatcher;
import runtime.strings.StringDecryptor;
import vendor.ads.measurement.sdk.core.bridge.ResourceEventBridge;
import vendor.ads.measurement.sdk.core.bridge.ViewEventBridge;
import app.web.event.WebViewBridge;
import vendor.ads.measurement.sdk.core.ref.ViewRef;

public class AdSession extends Animation {

    /**
     * Holds ViewRef entries added by detach, matched by identity. Only clearViewRefs ever empties
     * it.
     */
    private final List viewRefs = new ArrayList<>();
    private boolean started = false;
    /**
     * Set only by stop. After that, start, attach, detach, stop and clearViewRefs all return
     * early.
     */
    private boolean finished = false;
    private final SessionConfig config;
    private final AdSessionContext context;
    /**
     * Assigned a fresh random UUID only in the constructor, so each session gets its own id.
     */
    private String sessionId;
    private WebViewBridge tracker;
    private ViewRef viewRef;

    /**
     * Kept apart from finished. Only finish sets it, and checkNotFinished reads it so that finish
     * can succeed just once.
     */
    private boolean finishCalled;

    /**
     * The view reference starts empty rather than null, so getView never dereferences null. The
     * bridge type follows the context's mode. The config goes to the page only after onAttach and
     * the dispatcher call.
     */
    AdSession(SessionConfig config, AdSessionContext context) {
        this.config = config;
        this.context = context;
        this.sessionId = UUID.randomUUID().toString();
        setView(null);

        // Web view sessions report through their web view, the others through their resources
        tracker = InvokeDispatcher.obfuscate(186, context, null) == TrackingMode.WEB_VIEW
                ? new ViewEventBridge((WebView) InvokeDispatcher.obfuscate(187, context, null))
                : new ResourceEventBridge((List) InvokeDispatcher.obfuscate(188, context, null),
                        (String) InvokeDispatcher.obfuscate(189, context, null));

        tracker.onAttach();
        InvokeDispatcher.obfuscate(191, InvokeDispatcher.obfuscate(190, null, null), new Object[]{this});
        tracker.dispatchMessage(config);
    }

    /**
     * Scans linearly by reference equality. Returns null when no entry wraps this view, which lets
     * detach skip duplicates.
     */
    private ViewRef findViewRef(View v) {
        for (Object o : viewRefs) {
            ViewRef ref = (ViewRef) o;
            if (ref.get() == v) {
                return ref;
            }
        }
        return null;
    }

    /**
     * Only detach calls this. A null view throws IllegalArgumentException.
     */
    private void requireView(View view) {
        if (view == null) {
            throw new IllegalArgumentException(StringDecryptor.decryptString("7e99a3f64f2443698b3134ada9dac506a97432c29548f4734eea9401cbf2b3ee"));
        }
    }

    /**
     * Throws IllegalStateException once finish has completed.
     */
    private void checkNotFinished() {
        if (finishCalled) {
            throw new IllegalStateException(StringDecryptor.decryptString("cc4db9ab83981cff4b3ab1a6c44fa50df071945b2ac8d7ba609d3337c9fcae6162a44e04252e6182323300cc2de2be36"));
        }
    }

    private void clearOtherSessions(View newView) {
        Collection sessions = (Collection) InvokeDispatcher.obfuscate(193,
                InvokeDispatcher.obfuscate(192, null, null), null);
        // A null or empty collection skips the loop entirely.
        if (sessions != null && sessions.size() > 0) {
            Iterator iterator = sessions.iterator();
            while (iterator.hasNext()) {
                AdSession session = (AdSession) iterator.next();
                // Skips this session and compares by reference, so only another session whose
                // lookup yields this exact view instance is cleared.
                if (session != this && InvokeDispatcher.obfuscate(194, session, null) == newView) {
                    session.viewRef.clear();
                }
            }
        }
    }

    /**
     * Always wraps the view in a new ViewRef, even a null one. So viewRef itself never becomes
     * null, and getView can call get without a null check.
     */
    private void setView(View view) {
        this.viewRef = new ViewRef(view);
    }

    /**
     * A second call returns at once, and so does a call after stop.
     */
    @Override
    public void start() {
        if (started || finished) return;
        started = true;
        InvokeDispatcher.obfuscate(196, InvokeDispatcher.obfuscate(195, null, null), new Object[]{this});
        // The unboxing cast throws NullPointerException if the dispatcher returns null.
        float volumeScale = (Float) InvokeDispatcher.obfuscate(198,
                InvokeDispatcher.obfuscate(197, null, null), null);
        tracker.dispatchScale(volumeScale);
        // The state report is sent last, after the volume scale has reached the tracker.
        tracker.sendStateReport(this, context);
    }

    @Override
    public void attach(View view) {
        if (finished) return;
        InvokeDispatcher.obfuscate(199, null,
                new Object[]{view, StringDecryptor.decryptString("8ef69b17c0f840831e07776ec515760b")});
        // If the dispatcher's lookup on this session already yields this view, attach returns
        // before replacing viewRef. Re-attaching the same view therefore resets no bridge state
        // and leaves other sessions untouched.
        if (InvokeDispatcher.obfuscate(200, this, null) == view) return;
        setView(view);
        ((WebViewBridge) InvokeDispatcher.obfuscate(201, this, null)).initState();
        clearOtherSessions(view);
    }

    @Override
    public void stop() {
        if (finished) return;
        viewRef.clear();
        InvokeDispatcher.obfuscate(202, this, null);
        // From here on the guard at the top of each mutator is active. A second stop returns at
        // once and never reaches the tracker, which is set to null below.
        finished = true;
        ((WebViewBridge) InvokeDispatcher.obfuscate(203, this, null)).onPause();
        InvokeDispatcher.obfuscate(205, InvokeDispatcher.obfuscate(204, null, null), new Object[]{this});
        ((WebViewBridge) InvokeDispatcher.obfuscate(206, this, null)).clearView();
        // After stop, getTracker returns null.
        tracker = null;
    }

    @Override
    public void detach(View view) {
        if (finished) return;
        requireView(view);
        if (findViewRef(view) == null) {
            viewRefs.add(new ViewRef(view));
        }
    }

    public void clearViewRefs() {
        if (finished) return;
        viewRefs.clear();
    }

    /**
     * Returns the live list, not a copy, so callers' changes affect this session.
     */
    public List<ViewRef> getViewRefs() {
        return viewRefs;
    }

    /**
     * checkNotFinished runs first, so a second call throws before the bridge call. finishCalled is
     * set only after the bridge call returns, so if that call throws, finish can be called again.
     */
    void finish() {
        checkNotFinished();
        ((WebViewBridge) InvokeDispatcher.obfuscate(207, this, null)).onResume();
        finishCalled = true;
    }

    public WebViewBridge getTracker() {
        return tracker;
    }

    public String getSessionId() {
        return sessionId;
    }

    public View getView() {
        return viewRef.get();
    }

    /**
     * True only between start and stop. It is false again after stop even though started stays
     * true.
     */
    public boolean isActive() {
        return started && !finished;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isVisible() {
        return (Boolean) InvokeDispatcher.obfuscate(208, config, null);
    }

    public boolean isViewable() {
        return (Boolean) InvokeDispatcher.obfuscate(209, config, null);
    }
}
