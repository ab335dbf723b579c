package app.anim;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import app.web.config.AppContextHolder;

import vendor.ads.measurement.sdk.core.registry.WeakRef;

/**
 * Pages that record what the library loads into them, and the sessions that report to them.
 */
public final class TestPages {

    /** A web view that keeps every URL loaded into it, in order. */
    public static class RecordingWebView extends WebView {
        public final List<String> urls = new ArrayList<>();

        public RecordingWebView(Context context) {
            super(context);
        }

        @Override
        public void loadUrl(String url) {
            // Recorded before passing on, so the list keeps the order of loading.
            urls.add(url);
            super.loadUrl(url);
        }
    }

    /** What the given call loads into a fresh web view, or null for nothing. */
    public static String loadedBy(Consumer<WebView> call) {
        // A fresh view each time, so its last URL can only come from the given call.
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        call.accept(webView);
        return shadowOf(webView).getLastLoadedUrl();
    }

    /**
     * A null version is accepted here, as the context allows.
     */
    public static AdSession webViewSession(WebView webView, Mode impressionMode, Mode eventMode) {
        return (AdSession) Animation.create(SessionConfig.create(impressionMode, eventMode),
                AdSessionContext.createForWebView(NameValuePair.create("vendor", "1.0"), webView, null));
    }

    /**
     * Does the host's part around each test: gives the library the application context, and then
     * stops every session that the test left, so that none reports into the next test.
     */
    public static class Host extends ExternalResource {
        @Override
        protected void before() {
            // Sessions need the application context, so it is set before each test runs.
            AppContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication());
        }

        @Override
        protected void after() {
            // Stop removes each session from this set, so the loop walks a copy.
            for (AdSession session : new ArrayList<>(WeakRef.getInstance().getSessions())) {
                session.stop();
            }
        }
    }
}
