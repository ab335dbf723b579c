/*
 * Holds twenty-one strings given at construction and returns them through paired getX and
 * componentN accessors. The constructor and the instance copy method pass every argument to
 * Checks.failIfNull, each with its own label, before anything is stored or built. The static copy
 * uses a bit mask to choose, field by field, between an existing instance's value and a new
 * argument, then hands all twenty-one values to the instance copy. equals, hashCode and toString
 * each walk the fields in constructor order, and equals gives each pairwise comparison to
 * InvokeDispatcher. publisherId is the only field that can change after construction, through
 * setPublisherId, and equals, hashCode and toString all see that change.
 */
package app.ads.request;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

import org.jetbrains.annotations.NotNull;

import app.util.checks.Checks;

/**
 * Instances are compared, hashed and printed by content, so two objects built from the same
 * twenty-one strings act as one key in hash-based collections until setPublisherId changes one of
 * them.
 */
public final class AdRequestContext {

    /**
     * The twenty-one fields from here through publisherId follow the constructor parameter order,
     * which is also the order used by the componentN numbering, the mask bits in the static copy,
     * equals, hashCode and toString.
     */
    private final String latitude;
    private final String longitude;
    private final String userAgent;
    private final String locale;
    private final String advertisingId;
    private final String osId;
    private final String osVer;
    private final String deviceModel;
    private final String deviceManufacturer;
    private final String deviceVersion;
    private final String packageName;
    private final String networkOperName;
    private final String isp;
    private final String ispName;
    private final String cellId;
    private final String locationAreaCode;
    private final String networkType;
    private final String signalLevel;
    private final String deviceType;
    private final String sdkVersion;
    /**
     * This is the only one of the twenty-one that is not final; setPublisherId reassigns it, so
     * anything derived from it, such as hashCode, can differ between calls on the same instance.
     */
    private String publisherId;

    private String signalLevelPending;
    @NotNull
    private String signalLevelOverride;

    private String advertisingIdPending;
    private String advertisingIdLast;
    private String advertisingIdCached;
    @NotNull
    private String advertisingIdOverride;

    private String userAgentPending;
    @NotNull
    private String userAgentOverride;

    private String deviceModelPending;
    @NotNull
    private String deviceModelOverride;

    private String longitudePending;
    private String longitudeLast;
    private String longitudeCached;
    @NotNull
    private String longitudeOverride;

    private String localePending;

    @NotNull
    private String localeOverride;

    private String publisherIdPending;
    private String publisherIdLast;
    private String publisherIdCached;
    @NotNull
    private String publisherIdOverride;

    private String ispPending;
    private String ispCached;
    @NotNull
    private String ispOverride;

    private String sdkVersionPending;
    private String sdkVersionCached;
    @NotNull
    private String sdkVersionOverride;

    private String deviceManufacturerPending;
    private String deviceManufacturerCached;
    @NotNull
    private String deviceManufacturerOverride;

    @NotNull
    private String osVersionOverride;

    private String deviceVersionPending;
    private String deviceVersionLast;
    private String deviceVersionCached;
    @NotNull
    private String deviceVersionOverride;

    @NotNull
    private String networkOperNameOverride;

    @NotNull
    private String ispNameOverride;

    private String cellIdPending;
    private String cellIdCached;
    @NotNull
    private String cellIdOverride;

    private String latitudePending;
    private String latitudeCached;
    @NotNull
    private String latitudeOverride;

    @NotNull
    private String packageNameOverride;

    private String locationAreaCodePending;

    @NotNull
    private String locationAreaCodeOverride;
    @NotNull
    private String osIdOverride;
    @NotNull
    private String networkTypeOverride;
    private String deviceTypePending;
    private String deviceTypeCached;
    @NotNull
    private String deviceTypeOverride;



    /**
     * Every parameter is checked, in order, before any field is assigned; if a check throws, the
     * constructor exits before any field is set.
     */
    public AdRequestContext(@NotNull String latitude, @NotNull String longitude, @NotNull String userAgent, @NotNull String locale, @NotNull String advertisingId, @NotNull String osId, @NotNull String osVer, @NotNull String deviceModel, @NotNull String deviceManufacturer, @NotNull String deviceVersion, @NotNull String packageName, @NotNull String networkOperName, @NotNull String isp, @NotNull String ispName, @NotNull String cellId, @NotNull String locationAreaCode, @NotNull String networkType, @NotNull String signalLevel, @NotNull String deviceType, @NotNull String sdkVersion, @NotNull String publisherId) {
        // Each check gets the argument plus a separate label string from
        // StringDecryptor.decryptString; the same twenty-one label strings appear, in the same
        // order, in the instance copy method.
        Checks.failIfNull(latitude, StringDecryptor.decryptString("16b99d3a9ae86dba46865dba6f92b1ee"));
        Checks.failIfNull(longitude, StringDecryptor.decryptString("a69cc3ada3141d4300d0e6ca5f515636"));
        Checks.failIfNull(userAgent, StringDecryptor.decryptString("a82c7efa243ad951d136a896ca7db085"));
        Checks.failIfNull(locale, StringDecryptor.decryptString("acb8cea98d06244f956da9aed4ed9fa7"));
        Checks.failIfNull(advertisingId, StringDecryptor.decryptString("156514283bd39336b1a0315f150b0bc4"));
        Checks.failIfNull(osId, StringDecryptor.decryptString("2ac965fc42c1f4f01bb5d19e7ee8aa79"));
        Checks.failIfNull(osVer, StringDecryptor.decryptString("012ee845632af165d222ac8e32e3202c"));
        Checks.failIfNull(deviceModel, StringDecryptor.decryptString("a85bacd82294d78073a092561c90e9e4"));
        Checks.failIfNull(deviceManufacturer, StringDecryptor.decryptString("4868019e05ffef5096c4cdc997efc57951c540c23cc44b27958319af92e78edf"));
        Checks.failIfNull(deviceVersion, StringDecryptor.decryptString("7ac4240634908ca9bbec50cb57e2b7f7"));
        Checks.failIfNull(packageName, StringDecryptor.decryptString("83ccbd147f9eeb4ad2a78cdcc778a1de"));
        Checks.failIfNull(networkOperName, StringDecryptor.decryptString("0c9dd7851aa051d3c38a10bbf5392137"));
        Checks.failIfNull(isp, StringDecryptor.decryptString("944850e9c18b4e9dc85d6dada198c08c"));
        Checks.failIfNull(ispName, StringDecryptor.decryptString("074174a9defbd33fb1c764d89aa6733c"));
        Checks.failIfNull(cellId, StringDecryptor.decryptString("52c9ccffbdc750138f971551ac440720"));
        Checks.failIfNull(locationAreaCode, StringDecryptor.decryptString("8a8a675eca0f908b18933016ab4c5678478cf4f2f41952dc5a23464c4a0d78ab"));
        Checks.failIfNull(networkType, StringDecryptor.decryptString("22f2f72bd2ff57ab1cdd5b0a1c50b681"));
        Checks.failIfNull(signalLevel, StringDecryptor.decryptString("2e3f649016e9f5c670ee20031dd0f44d"));
        Checks.failIfNull(deviceType, StringDecryptor.decryptString("cb4c1f540c293f6405cc2840b35317e3"));
        Checks.failIfNull(sdkVersion, StringDecryptor.decryptString("e613f182dbd8407147e899206d672425"));
        Checks.failIfNull(publisherId, StringDecryptor.decryptString("42e87cfd80665dfa2e7112593cff1ca3"));
        // Assignment starts only after all twenty-one checks have been called, so validation and
        // storage are two separate phases.
        this.latitude = latitude;
        this.longitude = longitude;
        this.userAgent = userAgent;
        this.locale = locale;
        this.advertisingId = advertisingId;
        this.osId = osId;
        this.osVer = osVer;
        this.deviceModel = deviceModel;
        this.deviceManufacturer = deviceManufacturer;
        this.deviceVersion = deviceVersion;
        this.packageName = packageName;
        this.networkOperName = networkOperName;
        this.isp = isp;
        this.ispName = ispName;
        this.cellId = cellId;
        this.locationAreaCode = locationAreaCode;
        this.networkType = networkType;
        this.signalLevel = signalLevel;
        this.deviceType = deviceType;
        this.sdkVersion = sdkVersion;
        // publisherId is stored last, and it is the one stored value that setPublisherId can later
        // replace.
        this.publisherId = publisherId;
    }

    // Each set bit in i keeps the current value of that field instead of the passed one.
    @NotNull
    public static AdRequestContext copy(AdRequestContext adRequestContext, String newLatitude, String newLongitude, String newUserAgent, String newLocale, String newAdvertisingId, String newOsId, String newOsVer, String newDeviceModel, String newDeviceManufacturer, String newDeviceVersion, String newPackageName, String newNetworkOperName, String newIsp, String newIspName, String newCellId, String newLocationAreaCode, String newNetworkType, String newSignalLevel, String newDeviceType, String newSdkVersion, String newPublisherId, int i, Object obj) {
        // These seven locals are declared ahead because if/else blocks below choose their values
        // instead of inline conditionals; the choice rule is the same for all twenty-one fields.
        String cellId;
        String locationAreaCode;
        String networkType;
        String signalLevel;
        String deviceType;
        String sdkVersion;
        String publisherId;
        // Bit n (value 1 << n) governs the field at constructor position n + 1. For example, i = 3
        // sets bits 0 and 1, so latitude and longitude come from adRequestContext while the other
        // nineteen come from the new arguments, even where those arguments are null.
        String latitude = (i & 1) != 0 ? adRequestContext.latitude : newLatitude;
        String longitude = (i & 2) != 0 ? adRequestContext.longitude : newLongitude;
        String userAgent = (i & 4) != 0 ? adRequestContext.userAgent : newUserAgent;
        String locale = (i & 8) != 0 ? adRequestContext.locale : newLocale;
        String advertisingId = (i & 16) != 0 ? adRequestContext.advertisingId : newAdvertisingId;
        String osId = (i & 32) != 0 ? adRequestContext.osId : newOsId;
        String osVer = (i & 64) != 0 ? adRequestContext.osVer : newOsVer;
        String deviceModel = (i & 128) != 0 ? adRequestContext.deviceModel : newDeviceModel;
        String deviceManufacturer = (i & 256) != 0 ? adRequestContext.deviceManufacturer : newDeviceManufacturer;
        String deviceVersion = (i & 512) != 0 ? adRequestContext.deviceVersion : newDeviceVersion;
        String packageName = (i & 1024) != 0 ? adRequestContext.packageName : newPackageName;
        String networkOperName = (i & 2048) != 0 ? adRequestContext.networkOperName : newNetworkOperName;
        String isp = (i & 4096) != 0 ? adRequestContext.isp : newIsp;
        String ispName = (i & 8192) != 0 ? adRequestContext.ispName : newIspName;
        // 16384 is 1 << 14, the bit for cellId, the fifteenth field; the blocks below continue
        // with one bit per field up to publisherId.
        if ((i & 16384) != 0) {
            cellId = adRequestContext.cellId;
        } else {
            cellId = newCellId;
        }
        // The choice never looks at whether the new argument is null; a clear bit always takes the
        // argument as given.
        if ((i & 32768) != 0) {
            locationAreaCode = adRequestContext.locationAreaCode;
        } else {
            locationAreaCode = newLocationAreaCode;
        }
        if ((i & 65536) != 0) {
            networkType = adRequestContext.networkType;
        } else {
            networkType = newNetworkType;
        }
        if ((i & 131072) != 0) {
            signalLevel = adRequestContext.signalLevel;
        } else {
            signalLevel = newSignalLevel;
        }
        if ((i & 262144) != 0) {
            deviceType = adRequestContext.deviceType;
        } else {
            deviceType = newDeviceType;
        }
        if ((i & 524288) != 0) {
            sdkVersion = adRequestContext.sdkVersion;
        } else {
            sdkVersion = newSdkVersion;
        }
        // 1048576 is 1 << 20, the highest bit consulted. A mask with all twenty-one low bits set
        // (2097151) takes every field from adRequestContext and yields an equal copy; higher bits
        // are ignored.
        if ((i & 1048576) != 0) {
            publisherId = adRequestContext.publisherId;
        } else {
            publisherId = newPublisherId;
        }
        // The chosen values go to the instance copy method, so a null argument whose bit was clear
        // reaches Checks.failIfNull there; adRequestContext itself is not modified.
        return adRequestContext.copy(latitude, longitude, userAgent, locale, advertisingId, osId, osVer, deviceModel, deviceManufacturer, deviceVersion, packageName, networkOperName, isp, ispName, cellId, locationAreaCode, networkType, signalLevel, deviceType, sdkVersion, publisherId);
    }

    /**
     * componentN returns the field at constructor position N, so component1 is latitude and
     * component21 is publisherId. The methods are listed in text order of their names, not by N,
     * which is why component10 follows component1.
     */
    @NotNull
    public final String component1() {
        return this.latitude;
    }

    @NotNull
    public final String component10() {
        return this.deviceVersion;
    }

    @NotNull
    public final String component11() {
        return this.packageName;
    }

    @NotNull
    public final String component12() {
        return this.networkOperName;
    }

    @NotNull
    public final String component13() {
        return this.isp;
    }

    @NotNull
    public final String component14() {
        return this.ispName;
    }

    @NotNull
    public final String component15() {
        return this.cellId;
    }

    @NotNull
    public final String component16() {
        return this.locationAreaCode;
    }

    @NotNull
    public final String component17() {
        return this.networkType;
    }

    @NotNull
    public final String component18() {
        return this.signalLevel;
    }

    @NotNull
    public final String component19() {
        return this.deviceType;
    }

    /**
     * component2 sits after component19 only because of that name ordering; it returns the second
     * constructor argument, longitude.
     */
    @NotNull
    public final String component2() {
        return this.longitude;
    }

    @NotNull
    public final String component20() {
        return this.sdkVersion;
    }

    /**
     * This reads the current publisherId, which after setPublisherId may differ from the value
     * passed to the constructor.
     */
    @NotNull
    public final String component21() {
        return this.publisherId;
    }

    @NotNull
    public final String component3() {
        return this.userAgent;
    }

    @NotNull
    public final String component4() {
        return this.locale;
    }

    @NotNull
    public final String component5() {
        return this.advertisingId;
    }

    @NotNull
    public final String component6() {
        return this.osId;
    }

    @NotNull
    public final String component7() {
        return this.osVer;
    }

    @NotNull
    public final String component8() {
        return this.deviceModel;
    }

    @NotNull
    public final String component9() {
        return this.deviceManufacturer;
    }

    /**
     * Builds a new instance instead of changing this one; the receiver's fields are not read, so
     * the result depends only on the twenty-one arguments.
     */
    @NotNull
    public final AdRequestContext copy(@NotNull String latitude, @NotNull String longitude, @NotNull String userAgent, @NotNull String locale, @NotNull String advertisingId, @NotNull String osId, @NotNull String osVer, @NotNull String deviceModel, @NotNull String deviceManufacturer, @NotNull String deviceVersion, @NotNull String packageName, @NotNull String networkOperName, @NotNull String isp, @NotNull String ispName, @NotNull String cellId, @NotNull String locationAreaCode, @NotNull String networkType, @NotNull String signalLevel, @NotNull String deviceType, @NotNull String sdkVersion, @NotNull String publisherId) {
        // These checks repeat the constructor's own checks with the same labels, so on this path
        // each argument is checked twice before the new object stores it.
        Checks.failIfNull(latitude, StringDecryptor.decryptString("16b99d3a9ae86dba46865dba6f92b1ee"));
        Checks.failIfNull(longitude, StringDecryptor.decryptString("a69cc3ada3141d4300d0e6ca5f515636"));
        Checks.failIfNull(userAgent, StringDecryptor.decryptString("a82c7efa243ad951d136a896ca7db085"));
        Checks.failIfNull(locale, StringDecryptor.decryptString("acb8cea98d06244f956da9aed4ed9fa7"));
        Checks.failIfNull(advertisingId, StringDecryptor.decryptString("156514283bd39336b1a0315f150b0bc4"));
        Checks.failIfNull(osId, StringDecryptor.decryptString("2ac965fc42c1f4f01bb5d19e7ee8aa79"));
        Checks.failIfNull(osVer, StringDecryptor.decryptString("012ee845632af165d222ac8e32e3202c"));
        Checks.failIfNull(deviceModel, StringDecryptor.decryptString("a85bacd82294d78073a092561c90e9e4"));
        Checks.failIfNull(deviceManufacturer, StringDecryptor.decryptString("4868019e05ffef5096c4cdc997efc57951c540c23cc44b27958319af92e78edf"));
        Checks.failIfNull(deviceVersion, StringDecryptor.decryptString("7ac4240634908ca9bbec50cb57e2b7f7"));
        Checks.failIfNull(packageName, StringDecryptor.decryptString("83ccbd147f9eeb4ad2a78cdcc778a1de"));
        Checks.failIfNull(networkOperName, StringDecryptor.decryptString("0c9dd7851aa051d3c38a10bbf5392137"));
        Checks.failIfNull(isp, StringDecryptor.decryptString("944850e9c18b4e9dc85d6dada198c08c"));
        Checks.failIfNull(ispName, StringDecryptor.decryptString("074174a9defbd33fb1c764d89aa6733c"));
        Checks.failIfNull(cellId, StringDecryptor.decryptString("52c9ccffbdc750138f971551ac440720"));
        Checks.failIfNull(locationAreaCode, StringDecryptor.decryptString("8a8a675eca0f908b18933016ab4c5678478cf4f2f41952dc5a23464c4a0d78ab"));
        Checks.failIfNull(networkType, StringDecryptor.decryptString("22f2f72bd2ff57ab1cdd5b0a1c50b681"));
        Checks.failIfNull(signalLevel, StringDecryptor.decryptString("2e3f649016e9f5c670ee20031dd0f44d"));
        Checks.failIfNull(deviceType, StringDecryptor.decryptString("cb4c1f540c293f6405cc2840b35317e3"));
        Checks.failIfNull(sdkVersion, StringDecryptor.decryptString("e613f182dbd8407147e899206d672425"));
        Checks.failIfNull(publisherId, StringDecryptor.decryptString("42e87cfd80665dfa2e7112593cff1ca3"));
        // Argument order here must match the constructor parameter order exactly, because every
        // parameter is a String and a swapped pair would compile without error.
        return new AdRequestContext(latitude, longitude, userAgent, locale, advertisingId, osId, osVer, deviceModel, deviceManufacturer, deviceVersion, packageName, networkOperName, isp, ispName, cellId, locationAreaCode, networkType, signalLevel, deviceType, sdkVersion, publisherId);
    }

    /**
     * Returns true for the same reference without comparing fields and false for any object that
     * is not an AdRequestContext. Otherwise every one of the twenty-one field pairs must pass its
     * dispatcher comparison.
     */
    @Override
    public boolean equals(Object obj) {
        // Checking identity first means comparing an instance with itself makes none of the
        // twenty-one dispatcher calls.
        if (this != obj) {
            // The class is final, so this test admits only AdRequestContext itself, and both
            // instances in a comparison have the same twenty-one fields.
            if (obj instanceof AdRequestContext) {
                // Each dispatcher call below gets one field from this instance and the matching
                // field from the other, and its result is cast to Boolean; ids 734 to 754 are used
                // in field order, one per field.
                AdRequestContext adRequestContext = (AdRequestContext) obj;
                // Field comparisons are routed through the invoke dispatcher.
                if (!((Boolean) InvokeDispatcher.obfuscate(734, null, new Object[]{this.latitude, adRequestContext.latitude}))
                        || !((Boolean) InvokeDispatcher.obfuscate(735, null, new Object[]{this.longitude, adRequestContext.longitude}))
                        || !((Boolean) InvokeDispatcher.obfuscate(736, null, new Object[]{this.userAgent, adRequestContext.userAgent}))
                        || !((Boolean) InvokeDispatcher.obfuscate(737, null, new Object[]{this.locale, adRequestContext.locale}))
                        || !((Boolean) InvokeDispatcher.obfuscate(738, null, new Object[]{this.advertisingId, adRequestContext.advertisingId}))
                        || !((Boolean) InvokeDispatcher.obfuscate(739, null, new Object[]{this.osId, adRequestContext.osId}))
                        || !((Boolean) InvokeDispatcher.obfuscate(740, null, new Object[]{this.osVer, adRequestContext.osVer}))
                        || !((Boolean) InvokeDispatcher.obfuscate(741, null, new Object[]{this.deviceModel, adRequestContext.deviceModel}))
                        || !((Boolean) InvokeDispatcher.obfuscate(742, null, new Object[]{this.deviceManufacturer, adRequestContext.deviceManufacturer}))
                        || !((Boolean) InvokeDispatcher.obfuscate(743, null, new Object[]{this.deviceVersion, adRequestContext.deviceVersion}))
                        || !((Boolean) InvokeDispatcher.obfuscate(744, null, new Object[]{this.packageName, adRequestContext.packageName}))
                        || !((Boolean) InvokeDispatcher.obfuscate(745, null, new Object[]{this.networkOperName, adRequestContext.networkOperName}))
                        || !((Boolean) InvokeDispatcher.obfuscate(746, null, new Object[]{this.isp, adRequestContext.isp}))
                        || !((Boolean) InvokeDispatcher.obfuscate(747, null, new Object[]{this.ispName, adRequestContext.ispName}))
                        || !((Boolean) InvokeDispatcher.obfuscate(748, null, new Object[]{this.cellId, adRequestContext.cellId}))
                        || !((Boolean) InvokeDispatcher.obfuscate(749, null, new Object[]{this.locationAreaCode, adRequestContext.locationAreaCode}))
                        || !((Boolean) InvokeDispatcher.obfuscate(750, null, new Object[]{this.networkType, adRequestContext.networkType}))
                        || !((Boolean) InvokeDispatcher.obfuscate(751, null, new Object[]{this.signalLevel, adRequestContext.signalLevel}))
                        || !((Boolean) InvokeDispatcher.obfuscate(752, null, new Object[]{this.deviceType, adRequestContext.deviceType}))
                        || !((Boolean) InvokeDispatcher.obfuscate(753, null, new Object[]{this.sdkVersion, adRequestContext.sdkVersion}))
                        || !((Boolean) InvokeDispatcher.obfuscate(754, null, new Object[]{this.publisherId, adRequestContext.publisherId}))) {
                    // The || chain stops at the first comparison that yields false, so once a
                    // difference is found the later fields are not compared.
                    return false;
                }
                // Reached only when all twenty-one dispatcher results were true.
                return true;
            }
            // Reached for null, since instanceof is false for null, and for objects of any other
            // type.
            return false;
        }
        // The same-reference case, which keeps equals reflexive with no dispatcher calls.
        return true;
    }

    /**
     * Each getX method returns the same field as its matching componentN method, so
     * getAdvertisingId and component5 always agree.
     */
    @NotNull
    public final String getAdvertisingId() {
        return this.advertisingId;
    }

    @NotNull
    public final String getCellId() {
        return this.cellId;
    }

    @NotNull
    public final String getDeviceManufacturer() {
        return this.deviceManufacturer;
    }

    @NotNull
    public final String getDeviceModel() {
        return this.deviceModel;
    }

    @NotNull
    public final String getDeviceType() {
        return this.deviceType;
    }

    @NotNull
    public final String getDeviceVersion() {
        return this.deviceVersion;
    }

    @NotNull
    public final String getIsp() {
        return this.isp;
    }

    @NotNull
    public final String getIspName() {
        return this.ispName;
    }

    /**
     * Latitude and longitude are held as strings exactly as passed in; nothing here parses them as
     * numbers or checks their range.
     */
    @NotNull
    public final String getLatitude() {
        return this.latitude;
    }

    @NotNull
    public final String getLocale() {
        return this.locale;
    }

    @NotNull
    public final String getLocationAreaCode() {
        return this.locationAreaCode;
    }

    @NotNull
    public final String getLongitude() {
        return this.longitude;
    }

    @NotNull
    public final String getNetworkOperName() {
        return this.networkOperName;
    }

    @NotNull
    public final String getNetworkType() {
        return this.networkType;
    }

    @NotNull
    public final String getOsId() {
        return this.osId;
    }

    @NotNull
    public final String getOsVer() {
        return this.osVer;
    }

    @NotNull
    public final String getPackageName() {
        return this.packageName;
    }

    /**
     * Unlike the other getters, this can return different values over the instance's life, because
     * setPublisherId reassigns the field.
     */
    @NotNull
    public final String getPublisherId() {
        return this.publisherId;
    }

    @NotNull
    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    @NotNull
    public final String getSignalLevel() {
        return this.signalLevel;
    }

    @NotNull
    public final String getUserAgent() {
        return this.userAgent;
    }

    /**
     * Combines the field hashes in constructor order with the usual multiply-by-31 pattern, so
     * instances holding equal strings in every position get the same hash.
     */
    @Override
    public int hashCode() {
        String latitude = this.latitude;
        // i holds publisherId's share of the hash and stays 0 when publisherId is null, the same 0
        // used for every other null field.
        int i = 0;
        // Each step adds a field's hash to the running total and multiplies by 31, and int
        // overflow wraps silently. For a first field with hash 1 and a second with hash 2, the
        // total is (1 * 31 + 2) * 31 = 1023 before the third field is added.
        int latitudeHash = (latitude != null ? latitude.hashCode() : 0) * 31;
        String longitude = this.longitude;
        int longitudeHash = (latitudeHash + (longitude != null ? longitude.hashCode() : 0)) * 31;
        String userAgent = this.userAgent;
        int userAgentHash = (longitudeHash + (userAgent != null ? userAgent.hashCode() : 0)) * 31;
        String locale = this.locale;
        int localeHash = (userAgentHash + (locale != null ? locale.hashCode() : 0)) * 31;
        String advertisingId = this.advertisingId;
        int advertisingIdHash = (localeHash + (advertisingId != null ? advertisingId.hashCode() : 0)) * 31;
        String osId = this.osId;
        int osIdHash = (advertisingIdHash + (osId != null ? osId.hashCode() : 0)) * 31;
        String osVer = this.osVer;
        int osVerHash = (osIdHash + (osVer != null ? osVer.hashCode() : 0)) * 31;
        String deviceModel = this.deviceModel;
        int deviceModelHash = (osVerHash + (deviceModel != null ? deviceModel.hashCode() : 0)) * 31;
        String deviceManufacturer = this.deviceManufacturer;
        int deviceManufacturerHash = (deviceModelHash + (deviceManufacturer != null ? deviceManufacturer.hashCode() : 0)) * 31;
        String deviceVersion = this.deviceVersion;
        int deviceVersionHash = (deviceManufacturerHash + (deviceVersion != null ? deviceVersion.hashCode() : 0)) * 31;
        String packageName = this.packageName;
        int packageNameHash = (deviceVersionHash + (packageName != null ? packageName.hashCode() : 0)) * 31;
        String networkOperName = this.networkOperName;
        int networkOperNameHash = (packageNameHash + (networkOperName != null ? networkOperName.hashCode() : 0)) * 31;
        String isp = this.isp;
        int ispHash = (networkOperNameHash + (isp != null ? isp.hashCode() : 0)) * 31;
        String ispName = this.ispName;
        int ispNameHash = (ispHash + (ispName != null ? ispName.hashCode() : 0)) * 31;
        String cellId = this.cellId;
        int cellIdHash = (ispNameHash + (cellId != null ? cellId.hashCode() : 0)) * 31;
        String locationAreaCode = this.locationAreaCode;
        int locationAreaCodeHash = (cellIdHash + (locationAreaCode != null ? locationAreaCode.hashCode() : 0)) * 31;
        String networkType = this.networkType;
        int networkTypeHash = (locationAreaCodeHash + (networkType != null ? networkType.hashCode() : 0)) * 31;
        String signalLevel = this.signalLevel;
        int signalLevelHash = (networkTypeHash + (signalLevel != null ? signalLevel.hashCode() : 0)) * 31;
        String deviceType = this.deviceType;
        int deviceTypeHash = (signalLevelHash + (deviceType != null ? deviceType.hashCode() : 0)) * 31;
        String sdkVersion = this.sdkVersion;
        int sdkVersionHash = (deviceTypeHash + (sdkVersion != null ? sdkVersion.hashCode() : 0)) * 31;
        String publisherId = this.publisherId;
        // publisherId is added last with no further multiplication, so the result is the running
        // total for the first twenty fields plus publisherId's hash.
        if (publisherId != null) {
            i = publisherId.hashCode();
        }
        // publisherId is mutable, so this value changes when setPublisherId assigns a string with
        // a different hash; an instance held in a hash-based collection is then looked up in the
        // wrong bucket.
        return sdkVersionHash + i;
    }

    /**
     * The only mutator: it calls the dispatcher with id 755, passing the new value and a label
     * string, then assigns the field; the dispatcher's return value is not used.
     */
    public final void setPublisherId(@NotNull String publisherId) {
        InvokeDispatcher.obfuscate(755, null, new Object[]{publisherId, StringDecryptor.decryptString("7fe97f014cbef179be1c33bcabd8f337")});
        // Assignment runs only after the dispatcher call returns normally, so if that call throws,
        // the old publisherId stays in place.
        this.publisherId = publisherId;
    }

    /**
     * Writes a label string before each field and one closing string after publisherId, twenty-two
     * strings in all, with fields in constructor order. A null field would appear as the text
     * null, because StringBuilder.append accepts null.
     */
    @Override
    public String toString() {
        // A fresh builder on every call; nothing is cached, so the text always reflects the
        // current publisherId.
        StringBuilder sb = new StringBuilder();
        // StringDecryptor.decryptString produces each label on every call, so each toString call
        // makes twenty-two such calls.
        sb.append(StringDecryptor.decryptString("020bd9a7d33400ace708157cecfde77eb4cd299057b51f64766fba1e4a7714a7"));
        sb.append(this.latitude);
        sb.append(StringDecryptor.decryptString("cc19a5799afaf261f768c0570175fad0"));
        sb.append(this.longitude);
        sb.append(StringDecryptor.decryptString("ca66e2dab6b64be0842fe2c8ad96ba5b"));
        sb.append(this.userAgent);
        sb.append(StringDecryptor.decryptString("5642cf296e627bdc2a23830501e45b14"));
        sb.append(this.locale);
        sb.append(StringDecryptor.decryptString("5daf8495e0ec2781daca5cbc46a87a97478cf4f2f41952dc5a23464c4a0d78ab"));
        sb.append(this.advertisingId);
        sb.append(StringDecryptor.decryptString("ceea235fe5d6ed19c00d92e526845063"));
        sb.append(this.osId);
        sb.append(StringDecryptor.decryptString("a9d839e3a69ff478937023e4ca0c7b95"));
        sb.append(this.osVer);
        sb.append(StringDecryptor.decryptString("83091a7a0d9915817b2e97be6b5030d1"));
        sb.append(this.deviceModel);
        sb.append(StringDecryptor.decryptString("86c9f9f5762ce33b02e8f427188619014872e65941a8fd4764a8e4c31821ee2f"));
        sb.append(this.deviceManufacturer);
        sb.append(StringDecryptor.decryptString("c3fa9b8bf20e61151ac3d5f0a1df6e30478cf4f2f41952dc5a23464c4a0d78ab"));
        sb.append(this.deviceVersion);
        sb.append(StringDecryptor.decryptString("c49ecf04ee726628f44b99a646e54a4e"));
        sb.append(this.packageName);
        sb.append(StringDecryptor.decryptString("f59a8a23082714b811f6558184f285e7a1dc55f3dee1f6bbb41a955971d46435"));
        sb.append(this.networkOperName);
        sb.append(StringDecryptor.decryptString("351261f600da05fb9d3db4edd401553b"));
        sb.append(this.isp);
        sb.append(StringDecryptor.decryptString("85d3b6b36985e2b8a97b8480b8622f54"));
        sb.append(this.ispName);
        sb.append(StringDecryptor.decryptString("a75db21eca7faf336f4705a52503d268"));
        sb.append(this.cellId);
        sb.append(StringDecryptor.decryptString("e1ea69c907d4bdd38cc7a76efcf286ba78997b5da99ebce5b5f02292885cb9c1"));
        sb.append(this.locationAreaCode);
        sb.append(StringDecryptor.decryptString("3cf2a9f850dfaac26f7e11b39e4f9c9e"));
        sb.append(this.networkType);
        sb.append(StringDecryptor.decryptString("2e137f2e89f9386c7171ebcaf078c1da"));
        sb.append(this.signalLevel);
        sb.append(StringDecryptor.decryptString("0f34ba95ae976b13c0893c48d1e12ebc"));
        sb.append(this.deviceType);
        sb.append(StringDecryptor.decryptString("fb3c6cdc0d275925eef584501d7910e0"));
        sb.append(this.sdkVersion);
        sb.append(StringDecryptor.decryptString("c12201f27349dc26bde557d405813861"));
        sb.append(this.publisherId);
        // The closing string goes after the last field, so publisherId is the final value in the
        // text.
        sb.append(StringDecryptor.decryptString("4dc52f0d4eb908dbff496a24920be93c"));
        // The text is built only from the twenty-one stored fields, in the same order as equals
        // and hashCode use them.
        return sb.toString();
    }
}
