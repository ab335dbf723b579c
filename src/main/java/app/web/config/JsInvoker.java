package app.web.config;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONObject;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

/**
 * JavaScript invocation helper for a WebView.
 * <p>
 * Provides methods to invoke JavaScript functions or load scripts into WebViews.
 */
public class JsInvoker {

    /**
     * Created eagerly at class load, so every caller shares one stateless helper.
     */
    private static JsInvoker instance = new JsInvoker();

    private JsInvoker() {
    }

    public static JsInvoker getInstance() {
        return instance;
    }

    /**
     * Invokes a JavaScript function with no arguments.
     *
     * @param webView WebView to invoke function on
     */
    public void invoke(WebView webView) {
        callFunction(webView, StringDecryptor.decryptString("4ae787507e20bb96bee382050c2d2a99"));
    }

    /**
     * Invokes a JavaScript function with a float argument.
     *
     * @param webView WebView to invoke function on
     * @param fl      Float argument
     */
    public void invokeWithFloat(WebView webView, float fl) {
        callFunction(webView, StringDecryptor.decryptString("98351144fb93b9b83780e1dbf2f38f67"), fl);
    }

    /**
     * Invokes a JavaScript function with a string and JSON argument.
     *
     * @param webView WebView to invoke function on
     * @param s       String argument
     * @param obj     JSON object argument (may be null)
     */
    public void invokeWithJson(WebView webView, String s, JSONObject obj) {
        // A null obj is left out of the call rather than passed, because appendArguments would
        // turn it into an empty string.
        if (obj != null) {
            callFunction(webView, StringDecryptor.decryptString("ef2af37431cde362ce53666590ffe9d3ba7f7924805dc2079e52a944162b2c04"), s, obj);
        } else {
            callFunction(webView, StringDecryptor.decryptString("ef2af37431cde362ce53666590ffe9d3ba7f7924805dc2079e52a944162b2c04"), s);
        }
    }

    /**
     * Invokes a JavaScript function with a string and two JSON arguments.
     *
     * @param webView WebView to invoke function on
     * @param s       String argument
     * @param obj1    First JSON object argument
     * @param obj2    Second JSON object argument
     */
    public void invokeWithTwoJson(WebView webView, String s, JSONObject obj1, JSONObject obj2) {
        // Either JSON argument may be null; each null reaches the script as an empty string.
        callFunction(webView, StringDecryptor.decryptString("203dc24a945528c723706e25754c1807"), s, obj1, obj2);
    }

    @VisibleForTesting
    void callFunction(WebView webView, String functionName, Object... args) {
        // With no WebView the call is reported through the dispatcher with the function name, and
        // no script is built.
        if (webView == null) {
            InvokeDispatcher.obfuscate(230, null,
                    new Object[]{StringDecryptor.decryptString("8e97764700af980e92f94643bf3a13cc92c56f1dbe9d86e60a8db03c8593e4e0") + functionName});
            return;
        }

        // The script is the decrypted prefix, the function name, an opener, the arguments, then a
        // closer.
        StringBuilder script = new StringBuilder(128);
        script.append(StringDecryptor.decryptString("fb8edca0c4db687e954b41eb6f8ab0a7f83897c35bf283f067dbfe1841c21598760f1921efde9339ce3f8f35f19da96f26397c7d2251881c424cd72abbf561c0"));
        script.append(functionName);
        script.append(StringDecryptor.decryptString("1d2b98c186b22f472d7037aed2150868"));

        appendArguments(script, args);

        script.append(StringDecryptor.decryptString("97b5975d569038eb052af163020597ef"));

        loadScript(webView, script);
    }

    @VisibleForTesting
    void loadScript(final WebView webView, StringBuilder sb) {
        final String url = sb.toString();

        // WebView calls must run on the thread that owns the view, so calls from another looper
        // are posted to its handler. A detached view has no handler and loads on the caller's
        // thread.
        Handler handler = webView.getHandler();
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(url);
                }
            });
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Invokes a JavaScript function with a JSON object argument.
     *
     * @param webView WebView to invoke function on
     * @param obj     JSON object argument
     */
    public void invokeWithObject(WebView webView, JSONObject obj) {
        callFunction(webView, StringDecryptor.decryptString("56b9dd2df53d12316c56e22d08268739"), obj);
    }

    @VisibleForTesting
    void appendArguments(StringBuilder sb, Object[] objects) {
        // Returning here also keeps the trailing-separator trim below from cutting into the script
        // when there are no arguments.
        if (objects == null || objects.length <= 0) {
            return;
        }

        for (Object obj : objects) {
            // A null argument becomes an empty JavaScript string.
            if (obj == null) {
                sb.append('"');
                sb.append('"');
            } else if (obj instanceof String) {
                String str = obj.toString();
                // Strings with the decrypted marker prefix go in unquoted. All other strings are
                // escaped by JSONObject.quote.
                if (str.startsWith(StringDecryptor.decryptString("14860cca4ec61c071f65727fc2299cca"))) {
                    sb.append(str);
                } else {
                    sb.append(JSONObject.quote(str));
                }
            } else {
                // Other values use toString(). A JSONObject gives its JSON text, and a float gives
                // its number.
                sb.append(obj);
            }

            // Every argument is followed by a separator. The trim below removes only one
            // character, so this separator must be exactly one character long.
            sb.append(StringDecryptor.decryptString("a694846a9edac366b0d3d28207468451"));
        }

        // Drop the trailing separator.
        sb.setLength(sb.length() - 1);
    }

    /**
     * Loads the given text, behind a fixed prefix, into the WebView.
     *
     * @param wv    Target WebView (may be null)
     * @param url   Text to load (may be null or empty)
     * @return {@code true} if load was issued; otherwise {@code false}
     */
    public boolean loadUrlIfValid(WebView wv, String url) {
        if (wv == null || TextUtils.isEmpty(url)) {
            return false;
        }
        // Unlike loadScript, this calls loadUrl on the caller's thread without a handler hop, so
        // the caller must already be on the WebView's thread.
        String finalUrl = StringDecryptor.decryptString("32e6a627610dfb8f614035efbaed6db7") + url;
        wv.loadUrl(finalUrl);
        return true;
    }

    /**
     * Invokes a JavaScript function with no arguments.
     *
     * @param webView WebView to trigger event on
     */
    public void triggerEvent(WebView webView) {
        callFunction(webView, StringDecryptor.decryptString("28c29056c0b7fa995352bd5b0d3a19d3afa61a3e7decd2d870f4cb47fe85795d"));
    }

    public void injectScript(WebView webView, String scriptContent) {

        // A null scriptContent does nothing. String.replace substitutes every occurrence of the
        // placeholder in the template.
        if (scriptContent != null) {
            InvokeDispatcher.obfuscate(231, this,
                    new Object[]{webView,
                    StringDecryptor.decryptString("dbe53cc78be3880c79eb2886e5d81428c9920015ee30cfc0bcca9bca7eff852dbaedc1dcfb9009043b9583453e5e3c0a4e25dd39402f7c808f0f56324445a114eae7b947a19d7e8f20a27f9b7cf1c58cdc21b078087d9bbf76461a36d1020ad98bb3bbc5ad309599162c19f7b638cc7141559b147114ebbc8d51b2b65eb7c37a3bc7ff480cec0a3166cad0125b168bddd0385f3aaeb05de93ed1ffeb8482e6c94c1a5b18f858ad2131886e73ab773f4b")
                    .replace(StringDecryptor.decryptString("1a7c7d8aecf4acd5208a8639082b906d"), scriptContent)});
        }
    }

    /**
     * Invokes a JavaScript function with a string argument.
     *
     * @param webView WebView to trigger event on
     * @param state   String argument
     */
    public void sendEventName(WebView webView, String state) {
        callFunction(webView, StringDecryptor.decryptString("a45b6a5383f72f5a7029e6ecbe892cb6c2a68cf2faee0c9d0966a90678e88712"), state);
    }

    /**
     * Invokes a JavaScript function with a string argument.
     *
     * @param webView WebView to send event to
     * @param state   String argument
     */
    public void sendEvent(WebView webView, String state) {
        callFunction(webView, StringDecryptor.decryptString("040fd315572f10b50605103789da6722"), state);
    }
}
