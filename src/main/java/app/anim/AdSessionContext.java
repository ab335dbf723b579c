/*
 * Describes the source of a session and is not changed after construction. It is built by two
 * factories: createForWebView for a host web view, and createForResources for a named resource
 * list. The constructor picks the mode from whether a resource list was passed. AdSession reads
 * that mode to choose its bridge. Both factories check their arguments, and they run a length
 * check with limit 256 on the version only when it is non-null.
 */
package app.anim;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import runtime.invoke.InvokeDispatcher;
import runtime.strings.StringDecryptor;
import app.metrics.PolicyChecks;

public final class AdSessionContext {

    private final NameValuePair script;
    /**
     * Filled only in the constructor by copying the caller's elements, so later changes to the
     * caller's list don't reach here. It stays empty for web view contexts.
     */
    private final List resourceItems = new ArrayList<>();
    private final WebView hostWebView;
    private final String sessionName;
    private final String versionName;
    private final TrackingMode mode;

    /**
     * A null resources argument is the only thing that selects WEB_VIEW. An empty but non-null
     * list still yields RESOURCES.
     */
    private AdSessionContext(NameValuePair script, WebView webView,
                             String name, List<ResourceEntry> resources, String version) {
        this.script = script;
        this.hostWebView = webView;
        this.sessionName = name;
        if (resources != null) {
            this.resourceItems.addAll(resources);
            this.mode = TrackingMode.RESOURCES;
        } else {
            this.mode = TrackingMode.WEB_VIEW;
        }
        this.versionName = version;
    }

    /**
     * Passes null for the name and the resources, which makes the constructor choose WEB_VIEW. The
     * version check is skipped when version is null.
     */
    public static AdSessionContext createForWebView(NameValuePair script, WebView webView,
                                                     String version) {
        InvokeDispatcher.obfuscate(178, null,
                new Object[]{script, StringDecryptor.decryptString("cd0d598c0cda3314483711d9e3494090")});
        InvokeDispatcher.obfuscate(179, null,
                new Object[]{webView, StringDecryptor.decryptString("0ab9bcb0c90e1d92d12867bdd79d931b")});
        if (version != null) {
            String message = StringDecryptor.decryptString("02907c3da3bc26c07a54c4ae696613bb277d01d677ea2c5a5fd442a6e43f3ac7a563f2b8dfabe05739c91888ea9ab6a79a7ca120a293d904a2c9a1fe5645a83b");
            InvokeDispatcher.obfuscate(180, null, new Object[]{version, 256, message});
        }
        return new AdSessionContext(script, webView, null, null, version);
    }

    /**
     * Script, name and resources each go through a non-null check. Because resources is then
     * non-null, the mode is RESOURCES and hostWebView stays null.
     */
    public static AdSessionContext createForResources(NameValuePair script, String name,
                                                       List<ResourceEntry> resources, String version) {
        PolicyChecks.checkNotNull(script, StringDecryptor.decryptString("cd0d598c0cda3314483711d9e3494090"));
        PolicyChecks.checkNotNull((Object) name, StringDecryptor.decryptString("6752d5fd49345ee18d6f79ada94e0c6f51d76028d39f21457454ac19983ac6c6"));
        PolicyChecks.checkNotNull(resources, StringDecryptor.decryptString("025534c80cec9674019e6ba23c1da118df8fa1c2ac25e4ab895319e7b42b90d940ffeb06499d3a942fa6624c2ad7b626"));
        if (version != null) {
            PolicyChecks.checkMaxLength(version, 256, StringDecryptor.decryptString("02907c3da3bc26c07a54c4ae696613bb277d01d677ea2c5a5fd442a6e43f3ac7a563f2b8dfabe05739c91888ea9ab6a79a7ca120a293d904a2c9a1fe5645a83b"));
        }
        return new AdSessionContext(script, null, name, resources, version);
    }

    public NameValuePair getScript() {
        return script;
    }

    /**
     * A read-only view over the internal copy. Calls that try to modify it throw
     * UnsupportedOperationException.
     */
    public List<ResourceEntry> getResources() {
        return Collections.unmodifiableList(resourceItems);
    }

    public WebView getWebView() {
        return hostWebView;
    }

    public String getVersion() {
        return versionName;
    }

    public String getName() {
        return sessionName;
    }

    public TrackingMode getMode() {
        return mode;
    }
}
