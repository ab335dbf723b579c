/*
 * Holds one visited URL with its load time, response value and cookie list; NavigationState keeps
 * a list of these. The constructor hands url and cookies, with message literals, to the dispatcher
 * before storing the four values. copy checks the same two references with Checks.failIfNull and
 * builds a new instance. copyWithDefaults fills selected arguments from an existing instance
 * before delegating to copy. equals, hashCode and toString cover the four fields in declaration
 * order.
 */
package app.ads.request;

import java.util.List;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

import org.jetbrains.annotations.NotNull;

import app.util.checks.Checks;

/**
 * Class that represents the details of a visited URL.
 */
public final class UrlVisit {

    private final String url;
    private final long loadTime;
    private final int response;
    /**
     * Raw List that holds the caller's list reference as passed. Later changes to that list show
     * through getCookies, equals and hashCode.
     */
    private final List cookies;

    public UrlVisit(@NotNull String url, long loadTime, int response,
            @NotNull List<String> cookies) {
        // Parameter checks routed through the dispatcher
        InvokeDispatcher.obfuscate(768, null, new Object[]{ url,
                StringDecryptor.decryptString("c4efc5b18340e5392ac9ef69bd2ecc8f") });
        InvokeDispatcher.obfuscate(769, null, new Object[]{ cookies,
                StringDecryptor.decryptString("73e71ff484ef9624463c722c1da6acd3") });

        // loadTime and response are stored without any range check, so negative or zero values are
        // kept.
        this.url = url;
        this.loadTime = loadTime;
        this.response = response;
        this.cookies = cookies;
    }

    private long loadTimeMillis;

    private int responseCode;

    @NotNull
    private List<String> cookieNames;

    private List cookieJar;

    @NotNull
    private String urlAlias;

    /**
     * Bits of i pick the source instance's value for an argument: 1 url, 2 loadTime, 4 response, 8
     * cookies. For i = 10 (8 + 2), loadTime and cookies come from urlVisit, while url and response
     * keep the passed values. With i = 0 all four arguments are used as given.
     */
    @NotNull
    public static UrlVisit copyWithDefaults(UrlVisit urlVisit, String url, long loadTime,
            int response, List cookies, int i, Object obj) {
        if ((i & 1) != 0) {
            url = urlVisit.url;
        }

        if ((i & 2) != 0) {
            loadTime = urlVisit.loadTime;
        }

        if ((i & 4) != 0) {
            response = urlVisit.response;
        }

        if ((i & 8) != 0) {
            cookies = urlVisit.cookies;
        }

        return urlVisit.copy(url, loadTime, response, cookies);
    }

    @NotNull
    public final String component1() {
        return this.url;
    }

    public final long component2() {
        return this.loadTime;
    }

    public final int component3() {
        return this.response;
    }

    @NotNull
    public final List<String> component4() {
        return this.cookies;
    }

    @NotNull
    public final UrlVisit copy(@NotNull String url, long loadTime, int response,
            @NotNull List<String> cookies) {
        Checks.failIfNull(url, StringDecryptor.decryptString(
                "c4efc5b18340e5392ac9ef69bd2ecc8f"));
        Checks.failIfNull(cookies, StringDecryptor.decryptString(
                "73e71ff484ef9624463c722c1da6acd3"));

        // The new instance repeats the constructor's dispatcher calls on the values already
        // checked above.
        return new UrlVisit(url, loadTime, response, cookies);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof UrlVisit)) {
                return false;
            }
            UrlVisit urlVisit = (UrlVisit) other;
            // url and cookies are compared by dispatcher calls whose result is cast to Boolean and
            // unboxed. loadTime and response are compared with ==. The chain stops at the first
            // difference.
            if (!(Boolean) InvokeDispatcher
                    .obfuscate(770, null, new Object[]{this.url, urlVisit.url}) ||
                    !(this.loadTime == urlVisit.loadTime) || !(this.response == urlVisit.response)
                    || !(Boolean) InvokeDispatcher
                    .obfuscate(771, null, new Object[]{this.cookies, urlVisit.cookies})) {
                return false;
            }
        }
        return true;
    }

    @NotNull
    public final List<String> getCookies() {
        return this.cookies;
    }

    public final long getLoadTime() {
        return this.loadTime;
    }

    public final int getResponse() {
        return this.response;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        String url = this.url;
        // Uses the same 31-multiplier fold as NavigationState.hashCode. The long loadTime is
        // folded by xoring its two 32-bit halves, and a null url or cookies adds 0.
        int hash = ((url != null ? url.hashCode() : 0) * 31) + ((int) (this.loadTime ^ (this.loadTime >>> 32)));
        int response = this.response;
        int hash2 = ((hash * 31) + response) * 31;
        List cookies = this.cookies;
        return hash2 + (cookies != null ? cookies.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Writes an opening literal, then url, loadTime, response and cookies, each after its own
        // separator literal, then the closing literal shared with NavigationState.toString.
        StringBuilder builder = new StringBuilder(StringDecryptor.decryptString("2600bf86e1f9f4fefb33ebd3fd0faaba3c324f4c96af0aee0294d79dcaeb95db"));
        builder.append(this.url);
        builder.append(StringDecryptor.decryptString("5129ede9bef78fe9d73464e6cb6d447d"));
        builder.append(this.loadTime);
        builder.append(StringDecryptor.decryptString("ab4a8b31b0b83be66e6f3f7fb19a9841"));
        builder.append(this.response);
        builder.append(StringDecryptor.decryptString("ec22e27be2176a110d36a7d0d70bd28c"));
        builder.append(this.cookies);
        builder.append(StringDecryptor.decryptString("4dc52f0d4eb908dbff496a24920be93c"));
        return builder.toString();
    }

}
