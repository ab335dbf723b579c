/*
 * Holds a snapshot of a redirect chain in final fields: an instance id, a redirect count, a
 * session time, the list of UrlVisit entries, the last URL, HTML and image strings, a publisher id
 * and metadata. The constructor hands each reference argument, with a message literal, to the
 * dispatcher and then stores all nine values. copy runs the same arguments through
 * Checks.failIfNull before building a new instance. copyWithDefaults uses a bitmask to choose, per
 * argument, between the caller's value and the source instance's value, then delegates to copy.
 * equals, hashCode and toString cover the nine fields in declaration order.
 */
package app.ads.request;

import com.startapp.common.c.f;

import java.util.ArrayList;
import java.util.List;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

import org.jetbrains.annotations.NotNull;

import app.util.checks.Checks;

/**
 * Navigation state through a chain of redirects: the last loaded page, the
 * visited URLs and the session details.
 */
public final class NavigationState {

    private final String instanceId;
    private final int numOfRedirect;
    private final long sessionTime;
    /**
     * Declared as a raw List, while the constructor, copy, component4 and getRedirectUrls all use
     * List<UrlVisit>.
     */
    private final List redirectUrls;
    private final String lastUrl;
    private final String lastHtml;
    private final String lastImage;
    private final String publisherId;
    private final String metaData;

    public NavigationState(@NotNull String instanceId, int numOfRedirect, long sessionTime,
            @NotNull List<UrlVisit> redirectUrls, @NotNull String lastUrl,
            @NotNull String lastHtml, @NotNull String lastImage,
            @NotNull String publisherId, @NotNull String metaData) {
        // Parameter checks routed through the dispatcher
        InvokeDispatcher.obfuscate(828, null, new Object[]{ instanceId,
                StringDecryptor.decryptString("b54c78fe47e25f6c2ed69723ec76edb7") });
        InvokeDispatcher.obfuscate(829, null, new Object[]{ redirectUrls,
                StringDecryptor.decryptString("f04772484c55d59d3f04b7126b8308e5") });
        InvokeDispatcher.obfuscate(830, null, new Object[]{ lastUrl,
                StringDecryptor.decryptString("9cce4ecf513ab982220d74d156d1c089") });
        InvokeDispatcher.obfuscate(831, null, new Object[]{ lastHtml,
                StringDecryptor.decryptString("91f343732eb25d9f539fe41403dd1b6b") });
        InvokeDispatcher.obfuscate(832, null, new Object[]{ lastImage,
                StringDecryptor.decryptString("43c357554fe980cd2f81fe995622b7f5") });
        InvokeDispatcher.obfuscate(833, null, new Object[]{ publisherId,
                StringDecryptor.decryptString("42e87cfd80665dfa2e7112593cff1ca3") });
        InvokeDispatcher.obfuscate(834, null, new Object[]{ metaData,
                StringDecryptor.decryptString("136a69b19cf83397c8dbb5d23cd3b8b9") });

        // Fields are assigned only after every dispatcher call has returned, so an exception from
        // any of those calls leaves no instance behind. numOfRedirect and sessionTime reach this
        // point without any range check, so negative or zero values are kept as given.
        this.instanceId = instanceId;
        this.numOfRedirect = numOfRedirect;
        this.sessionTime = sessionTime;
        // Stores the caller's list reference as passed. Later changes to that list show through
        // getRedirectUrls, equals and hashCode.
        this.redirectUrls = redirectUrls;
        this.lastUrl = lastUrl;
        this.lastHtml = lastHtml;
        this.lastImage = lastImage;
        this.publisherId = publisherId;
        this.metaData = metaData;
    }

    private int redirectCount;

    private int redirectIndex;

    @f(b = ArrayList.class, c = UrlVisit.class)
    @NotNull
    private List<UrlVisit> redirectUrlsAlt;

    @NotNull
    private String instanceToken;

    @NotNull
    private String publisherIdAlt;

    private String metaDataAltA;

    private long sessionTimeoutMillis;

    private long lastAccessTime;

    private long sessionStartTime;

    private long sessionEndTime;

    private String lastUrlAlt;

    private String lastUrlHost;

    private String lastUrlReferrer;

    @NotNull
    private String lastUrlPath;

    private String lastHtmlHash;

    @NotNull
    private String lastHtmlSource;

    private int redirectLimit;

    private String lastImageTitle;

    @NotNull
    private String lastImageKey;

    private String lastImageSource;

    private String lastImageMimeType;

    private String metaDataAltB;

    private String metaDataAltC;

    @NotNull
    private String metaDataExtra;

    /**
     * Each set bit of i makes one argument take the value held by navigationState, in parameter
     * order: 1 instanceId, 2 numOfRedirect, 4 sessionTime, 8 redirectUrls, 16 lastUrl, 32
     * lastHtml, 64 lastImage, 128 publisherId, 256 metaData. A clear bit keeps the passed value.
     * For i = 5 (4 + 1), instanceId and sessionTime come from navigationState, and the other seven
     * come from the arguments. With i = 0 every argument is used as given, and bits above 256
     * change nothing.
     */
    @NotNull
    public static NavigationState copyWithDefaults(NavigationState navigationState,
            String instanceId, int numOfRedirect, long sessionTime, List redirectUrls,
            String lastUrl, String lastHtml, String lastImage, String publisherId,
            String metaData, int i, Object obj) {
        if ((i & 1) != 0) {
            instanceId = navigationState.instanceId;
        }

        if ((i & 2) != 0) {
            numOfRedirect = navigationState.numOfRedirect;
        }

        if ((i & 4) != 0) {
            sessionTime = navigationState.sessionTime;
        }

        if ((i & 8) != 0) {
            redirectUrls = navigationState.redirectUrls;
        }

        if ((i & 16) != 0) {
            lastUrl = navigationState.lastUrl;
        }

        if ((i & 32) != 0) {
            lastHtml = navigationState.lastHtml;
        }

        if ((i & 64) != 0) {
            lastImage = navigationState.lastImage;
        }

        if ((i & 128) != 0) {
            publisherId = navigationState.publisherId;
        }

        if ((i & 256) != 0) {
            metaData = navigationState.metaData;
        }

        // Delegates to copy, so a null passed for a reference argument whose bit was clear still
        // meets copy's null checks.
        return navigationState.copy(instanceId, numOfRedirect, sessionTime, redirectUrls, lastUrl,
                lastHtml, lastImage, publisherId, metaData);
    }

    /**
     * component1 through component9 return the nine constructor values in parameter order, and
     * each matches one of the getters.
     */
    @NotNull
    public final String component1() {
        return this.instanceId;
    }

    public final int component2() {
        return this.numOfRedirect;
    }

    public final long component3() {
        return this.sessionTime;
    }

    @NotNull
    public final List<UrlVisit> component4() {
        return this.redirectUrls;
    }

    @NotNull
    public final String component5() {
        return this.lastUrl;
    }

    @NotNull
    public final String component6() {
        return this.lastHtml;
    }

    @NotNull
    public final String component7() {
        return this.lastImage;
    }

    @NotNull
    public final String component8() {
        return this.publisherId;
    }

    @NotNull
    public final String component9() {
        return this.metaData;
    }

    /**
     * Checks each reference argument with Checks.failIfNull, using the same message literal the
     * constructor pairs with that parameter. The two primitives pass unchecked. The new instance
     * then repeats the constructor's dispatcher calls on the same values.
     */
    @NotNull
    public final NavigationState copy(@NotNull String instanceId, int numOfRedirect, long sessionTime,
            @NotNull List<UrlVisit> redirectUrls, @NotNull String lastUrl, @NotNull String lastHtml,
            @NotNull String lastImage, @NotNull String publisherId, @NotNull String metaData) {
        Checks.failIfNull(instanceId, StringDecryptor.decryptString(
                "b54c78fe47e25f6c2ed69723ec76edb7"));
        Checks.failIfNull(redirectUrls, StringDecryptor.decryptString(
                "f04772484c55d59d3f04b7126b8308e5"));
        Checks.failIfNull(lastUrl, StringDecryptor.decryptString(
                "9cce4ecf513ab982220d74d156d1c089"));
        Checks.failIfNull(lastHtml, StringDecryptor.decryptString(
                "91f343732eb25d9f539fe41403dd1b6b"));
        Checks.failIfNull(lastImage, StringDecryptor.decryptString(
                "43c357554fe980cd2f81fe995622b7f5"));
        Checks.failIfNull(publisherId, StringDecryptor.decryptString(
                "42e87cfd80665dfa2e7112593cff1ca3"));
        Checks.failIfNull(metaData, StringDecryptor.decryptString(
                "136a69b19cf83397c8dbb5d23cd3b8b9"));

        return new NavigationState(instanceId, numOfRedirect, sessionTime, redirectUrls, lastUrl,
                lastHtml, lastImage, publisherId, metaData);
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true before any field is read. A null other fails the instanceof test,
        // so equals returns false.
        if (this != other) {
            if (!(other instanceof NavigationState)) {
                return false;
            }
            NavigationState state = (NavigationState) other;
            // The int and long fields are compared with ==. Each reference field is compared by a
            // dispatcher call whose result is cast to Boolean and unboxed. The || chain stops at
            // the first mismatch, starting with instanceId, so once one field differs, the
            // remaining dispatcher calls are skipped.
            if (!(Boolean) InvokeDispatcher.obfuscate(835, null, new Object[]{
                    this.instanceId, state.instanceId}) || !(this.numOfRedirect == state.numOfRedirect)
                    || !(this.sessionTime == state.sessionTime) || !(Boolean) InvokeDispatcher
                    .obfuscate(836, null, new Object[]{this.redirectUrls, state.redirectUrls})
                    || !(Boolean) InvokeDispatcher
                    .obfuscate(837, null, new Object[]{this.lastUrl, state.lastUrl})
                    || !(Boolean) InvokeDispatcher
                    .obfuscate(838, null, new Object[]{this.lastHtml, state.lastHtml})
                    || !(Boolean) InvokeDispatcher
                    .obfuscate(839, null, new Object[]{this.lastImage, state.lastImage})
                    || !(Boolean) InvokeDispatcher
                    .obfuscate(840, null, new Object[]{this.publisherId, state.publisherId})
                    || !(Boolean) InvokeDispatcher
                    .obfuscate(841, null, new Object[]{this.metaData, state.metaData})) {
                return false;
            }
        }
        return true;
    }

    @NotNull
    public final String getInstanceId() {
        return this.instanceId;
    }

    @NotNull
    public final String getLastHtml() {
        return this.lastHtml;
    }

    @NotNull
    public final String getLastImage() {
        return this.lastImage;
    }

    @NotNull
    public final String getLastUrl() {
        return this.lastUrl;
    }

    @NotNull
    public final String getMetaData() {
        return this.metaData;
    }

    public final int getNumOfRedirect() {
        return this.numOfRedirect;
    }

    @NotNull
    public final String getPublisherId() {
        return this.publisherId;
    }

    @NotNull
    public final List<UrlVisit> getRedirectUrls() {
        return this.redirectUrls;
    }

    public final long getSessionTime() {
        return this.sessionTime;
    }

    @Override
    public int hashCode() {
        String str = this.instanceId;
        // Folds all nine fields with a multiplier of 31 in declaration order. A null reference
        // adds 0, and int overflow wraps without error. The long sessionTime is folded by xoring
        // its upper and lower 32 bits. For sessionTime = 4294967297 (2^32 + 1), x ^ (x >>> 32) is
        // 4294967296, and the int cast gives 0, the same contribution as sessionTime = 0.
        int iHashCode = (((((str != null ? str.hashCode() : 0) * 31) + this.numOfRedirect) * 31) + ((int) (this.sessionTime ^ (this.sessionTime >>> 32)))) * 31;
        List list = this.redirectUrls;
        int listHash;
        if (list != null) {
            // The list is hashed with List.hashCode. The result therefore depends on each
            // element's UrlVisit.hashCode and on element order.
            listHash = list.hashCode();
        } else {
            listHash = 0;
        }
        int i = (iHashCode + listHash) * 31;
        String str2 = this.lastUrl;
        int iHashCode2 = (i + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.lastHtml;
        int lastHtmlHashCode;
        if (str3 != null) {
            lastHtmlHashCode = str3.hashCode();
        } else {
            lastHtmlHashCode = 0;
        }
        int i2 = (iHashCode2 + lastHtmlHashCode) * 31;
        String str4 = this.lastImage;
        int lastImageHashCode;
        if (str4 != null) {
            lastImageHashCode = str4.hashCode();
        } else {
            lastImageHashCode = 0;
        }
        int i3 = (i2 + lastImageHashCode) * 31;
        String str5 = this.publisherId;
        int iHashCode3 = (i3 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.metaData;
        return iHashCode3 + (str6 != null ? str6.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Builds the text as an opening literal, then each field after its own separator literal
        // in declaration order, then a closing literal. That closing literal is the same one
        // UrlVisit.toString ends with. For standard list types, appending redirectUrls calls
        // UrlVisit.toString on each element.
        StringBuilder builder = new StringBuilder(StringDecryptor.decryptString("f41f7e420d286e3b2106a782ffcfda7b5faf062b58df04d4b75bb02e7a8dc368"));
        builder.append(this.instanceId);
        builder.append(StringDecryptor.decryptString("176de8c8d94339709011c495cca7a4b6478cf4f2f41952dc5a23464c4a0d78ab"));
        builder.append(this.numOfRedirect);
        builder.append(StringDecryptor.decryptString("818d18632f1fa5c0d8a5a6a5d280bbca"));
        builder.append(this.sessionTime);
        builder.append(StringDecryptor.decryptString("2f43ad6bb23487e21880221f739af02a"));
        builder.append(this.redirectUrls);
        builder.append(StringDecryptor.decryptString("5012e69b92402a369d6d67327b93d58a"));
        builder.append(this.lastUrl);
        builder.append(StringDecryptor.decryptString("000b65dc9902f80249dabf4a3f6fa7b3"));
        builder.append(this.lastHtml);
        builder.append(StringDecryptor.decryptString("bf9d3b5c0bef965af5ae4bd13b3ebd8d"));
        builder.append(this.lastImage);
        builder.append(StringDecryptor.decryptString("c12201f27349dc26bde557d405813861"));
        builder.append(this.publisherId);
        builder.append(StringDecryptor.decryptString("f361b49ab0e569a7ef8511c3807aa6a9"));
        builder.append(this.metaData);
        builder.append(StringDecryptor.decryptString("4dc52f0d4eb908dbff496a24920be93c"));
        return builder.toString();
    }

}
