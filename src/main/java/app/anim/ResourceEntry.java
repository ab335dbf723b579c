package app.anim;

/**
 * A resource that a resources session carries: a key and its value, which go into the state
 * report, and the URL of a script that is put into the session's page.
 */
public final class ResourceEntry {

    private final String key;
    /**
     * Only this URL goes into the page; key and value go into the state report.
     */
    private final String scriptUrl;
    private final String value;

    public ResourceEntry(String key, String scriptUrl, String value) {
        this.key = key;
        this.scriptUrl = scriptUrl;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getScriptUrl() {
        return scriptUrl;
    }

    public String getValue() {
        return value;
    }
}
