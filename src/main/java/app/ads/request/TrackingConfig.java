/*
 * Immutable value holder for five strings: instance id, validation URL, image storage, HTML
 * storage and metadata. It works in data-class style, with positional componentN accessors, a copy
 * method that always builds a fresh instance, equality and hashing over all five fields, and a
 * labelled toString. The static copy overload lets callers keep chosen fields through a bit mask
 * and delegates to the instance copy, which checks every argument and then calls the constructor.
 */
package app.ads.request;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

import org.jetbrains.annotations.NotNull;

import app.util.checks.Checks;

public final class TrackingConfig {
    @NotNull
    private String validationUrlCache;
    private String validationUrlFallback;
    @NotNull
    private String htmlStorageCache;
    private String instanceIdFallback;
    private String instanceIdBackup;
    private String instanceIdAlt;
    @NotNull
    private String instanceIdCache;
    private String imageStorageFallback;
    private String imageStorageAlt;
    @NotNull
    private String imageStorageCache;
    @NotNull
    private String metaDataCache;
    private String metaDataFallback;
    private String metaDataBackup;
    private final String instanceId;
    private final String validationUrl;
    private final String imageStorage;
    private final String htmlStorage;
    private final String metaData;

    /**
     * An empty configuration: all five fields are empty strings, never null.
     */
    public TrackingConfig() {
        this("", "", "", "", "");
    }

    /**
     * Each argument goes to its own InvokeDispatcher entry, 756 to 760, with a decrypted label
     * before any field is assigned.
     */
    public TrackingConfig(@NotNull String instanceId, @NotNull String validationUrl, @NotNull String imageStorage, @NotNull String htmlStorage, @NotNull String metaData) {
        InvokeDispatcher.obfuscate(756, null, new Object[]{instanceId, StringDecryptor.decryptString("b54c78fe47e25f6c2ed69723ec76edb7")});
        InvokeDispatcher.obfuscate(757, null, new Object[]{validationUrl, StringDecryptor.decryptString("d546f53bd111b321d08cfce7b6321cd7")});
        InvokeDispatcher.obfuscate(758, null, new Object[]{imageStorage, StringDecryptor.decryptString("5a6fed127564829c78f615bd18a9206d")});
        InvokeDispatcher.obfuscate(759, null, new Object[]{htmlStorage, StringDecryptor.decryptString("7466d3dd90cd82153ae611a37cce1d06")});
        InvokeDispatcher.obfuscate(760, null, new Object[]{metaData, StringDecryptor.decryptString("136a69b19cf83397c8dbb5d23cd3b8b9")});
        this.instanceId = instanceId;
        this.validationUrl = validationUrl;
        this.imageStorage = imageStorage;
        this.htmlStorage = htmlStorage;
        this.metaData = metaData;
    }

    // Each set bit in mask keeps the current value of the matching field.
    @NotNull
    public static TrackingConfig copy(TrackingConfig config, String instanceId, String validationUrl, String imageStorage, String htmlStorage, String metaData, int mask, Object unused) {
        // For example, mask 5 (bits 1 and 4) keeps instanceId and imageStorage from config and
        // takes the other three from the arguments; mask 0 uses every argument, and mask 31
        // reproduces config's values in a new object. The final parameter is not read.
        return config.copy((mask & 1) != 0 ? config.instanceId : instanceId, (mask & 2) != 0 ? config.validationUrl : validationUrl, (mask & 4) != 0 ? config.imageStorage : imageStorage, (mask & 8) != 0 ? config.htmlStorage : htmlStorage, (mask & 16) != 0 ? config.metaData : metaData);
    }

    @NotNull
    public final String component1() {
        return this.instanceId;
    }

    @NotNull
    public final String component2() {
        return this.validationUrl;
    }

    @NotNull
    public final String component3() {
        return this.imageStorage;
    }

    @NotNull
    public final String component4() {
        return this.htmlStorage;
    }

    @NotNull
    public final String component5() {
        return this.metaData;
    }

    @NotNull
    public final TrackingConfig copy(@NotNull String instanceId, @NotNull String validationUrl, @NotNull String imageStorage, @NotNull String htmlStorage, @NotNull String metaData) {
        // Each argument is checked with failIfNull and its label before construction, and the
        // constructor then passes the same values to the dispatcher again.
        Checks.failIfNull(instanceId, StringDecryptor.decryptString("b54c78fe47e25f6c2ed69723ec76edb7"));
        Checks.failIfNull(validationUrl, StringDecryptor.decryptString("d546f53bd111b321d08cfce7b6321cd7"));
        Checks.failIfNull(imageStorage, StringDecryptor.decryptString("5a6fed127564829c78f615bd18a9206d"));
        Checks.failIfNull(htmlStorage, StringDecryptor.decryptString("7466d3dd90cd82153ae611a37cce1d06"));
        Checks.failIfNull(metaData, StringDecryptor.decryptString("136a69b19cf83397c8dbb5d23cd3b8b9"));
        return new TrackingConfig(instanceId, validationUrl, imageStorage, htmlStorage, metaData);
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits to true; null or any other type falls to false because
        // instanceof fails.
        if (this != o) {
            if (o instanceof TrackingConfig) {
                TrackingConfig config = (TrackingConfig) o;
                // Fields are compared in declaration order through dispatcher entries 761 to 765,
                // and the first false result stops the chain.
                return (Boolean) InvokeDispatcher.obfuscate(761, null, new Object[]{this.instanceId, config.instanceId}) && (Boolean) InvokeDispatcher.obfuscate(762, null, new Object[]{this.validationUrl, config.validationUrl}) && (Boolean) InvokeDispatcher.obfuscate(763, null, new Object[]{this.imageStorage, config.imageStorage}) && (Boolean) InvokeDispatcher.obfuscate(764, null, new Object[]{this.htmlStorage, config.htmlStorage}) && (Boolean) InvokeDispatcher.obfuscate(765, null, new Object[]{this.metaData, config.metaData});
            }

            return false;
        } else {
            return true;
        }
    }

    @NotNull
    public final String getHtmlStorage() {
        return this.htmlStorage;
    }

    @NotNull
    public final String getImageStorage() {
        return this.imageStorage;
    }

    @NotNull
    public final String getInstanceId() {
        return this.instanceId;
    }

    @NotNull
    public final String getMetaData() {
        return this.metaData;
    }

    @NotNull
    public final String getValidationUrl() {
        return this.validationUrl;
    }

    @Override
    public int hashCode() {
        String instanceId = this.instanceId;
        // Uses the usual 31 multiplier with null fields counted as 0, and int arithmetic silently
        // wraps on overflow; with all five fields empty, every step is 0, so the default instance
        // hashes to 0.
        int code = (instanceId != null ? instanceId.hashCode() : 0) * 31;
        String validationUrl = this.validationUrl;
        code = (code + (validationUrl != null ? validationUrl.hashCode() : 0)) * 31;
        String imageStorage = this.imageStorage;
        code = (code + (imageStorage != null ? imageStorage.hashCode() : 0)) * 31;
        String htmlStorage = this.htmlStorage;
        code = (code + (htmlStorage != null ? htmlStorage.hashCode() : 0)) * 31;
        String metaData = this.metaData;
        return code + (metaData != null ? metaData.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Six decrypted labels interleave with the five fields in constructor order, so the layout
        // depends on those labels staying in step with the field order.
        return StringDecryptor.decryptString("29812f88e987b572c23555e8a933ce50478cf4f2f41952dc5a23464c4a0d78ab")
                + this.instanceId + StringDecryptor.decryptString("16aac8328c82194fd2715f30f0b30273478cf4f2f41952dc5a23464c4a0d78ab")
                + this.validationUrl + StringDecryptor.decryptString("ba7df189268c7d104e3683018e64e34f")
                + this.imageStorage + StringDecryptor.decryptString("2393d8d8f24181bb1e4efb035e4b9a32")
                + this.htmlStorage + StringDecryptor.decryptString("f361b49ab0e569a7ef8511c3807aa6a9")
                + this.metaData + StringDecryptor.decryptString("4dc52f0d4eb908dbff496a24920be93c");
    }
}
