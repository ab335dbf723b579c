/*
 * Builds one AdRequestContext snapshot of the device and app for an ad request. It reads the
 * locale, advertising id, telephony and SIM details, cell data (permission permitting), signal
 * level, user agent, screen size, OS build fields, package name and network type. The constructor
 * must run first, because it initialises SignalLevelReader with the context, and collectDeviceInfo
 * later reads that reader's singleton. Every string field that is unavailable is sent as an empty
 * string rather than null.
 */
package app.ads.request;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.startapp.common.SignalLevelReader;
import com.startapp.common.a.AdvertisingIdReader;

import java.util.List;
import java.util.Locale;

import app.device.AppInfo;
import app.device.CellInfoUtil;
import app.device.LocaleHelper;
import app.device.NetworkStateFactory;
import app.device.PackageHelper;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.util.checks.Checks;

public final class DeviceInfoCollector {
    private Context contextCache;
    private Context contextFallback;
    @NotNull
    private Context appContext;
    private Context resourceContext;
    @NotNull
    private TelephonyManager telephonyCache;
    private TelephonyManager telephonyBackup;
    private TelephonyManager telephonyAlt;
    private final Context context;
    private final TelephonyManager telephonyManager;

    /**
     * Each argument goes to InvokeDispatcher with its own decrypted label before it is stored, and
     * both are held for the life of the collector.
     */
    public DeviceInfoCollector(@NotNull Context context, @NotNull TelephonyManager telephonyManager) {
        InvokeDispatcher.obfuscate(846, null, new Object[]{context, StringDecryptor.decryptString("e395c3504ae7735e85151ad9f690b4c3")});
        InvokeDispatcher.obfuscate(847, null, new Object[]{telephonyManager, StringDecryptor.decryptString("e3553b9cf46d49fb20c3720e63cc76fd478cf4f2f41952dc5a23464c4a0d78ab")});
        this.context = context;
        this.telephonyManager = telephonyManager;
        SignalLevelReader.init(this.context);
    }

    /**
     * Default-argument bridge: when bit 2 of mask is set, the passed telephonyManager is ignored
     * and the one returned by InvokeDispatcher entry 848 for the context is used; the marker is
     * not read.
     */
    public DeviceInfoCollector(Context context, TelephonyManager telephonyManager, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (TelephonyManager) InvokeDispatcher.obfuscate(848, null, new Object[]{context}) : telephonyManager);
    }

    // Screen diagonal in inches above 6.5 counts as a tablet.
    private final boolean isTablet() {
        // Uses system-wide Resources, so the measurement reflects the physical display rather than
        // any app-specific configuration.
        Resources system = Resources.getSystem();
        InvokeDispatcher.obfuscate(849, null, new Object[]{system, StringDecryptor.decryptString("0fe65a94968dbd06bed3cdce87eac2e3d3b9fa025b0af9d4657029aa67da3d84")});
        DisplayMetrics metrics = system.getDisplayMetrics();
        // Pixels divided by dots per inch gives inches; for example 1080 px at 400 xdpi is 2.7 and
        // 2400 px at 400 ydpi is 6.0, giving a diagonal of about 6.58, so the device is reported
        // as a tablet.
        double width = metrics.widthPixels / metrics.xdpi;
        double height = metrics.heightPixels / metrics.ydpi;
        return Math.sqrt(width * width + height * height) > 6.5D;
    }

    @NotNull
    public final AdRequestContext collectDeviceInfo() {
        // The list starts empty, so the branch below is not taken and latitude and longitude are
        // sent as empty strings.
        List locations = CollectionsKt.emptyList();
        String latitude = "";
        String longitude = "";
        boolean cellInfoAllowed = false;
        if (!locations.isEmpty()) {
            latitude = String.valueOf(((Location) CollectionsKt.first(locations)).getLatitude());
            longitude = String.valueOf(((Location) CollectionsKt.first(locations)).getLongitude());
        }

        Resources resources = this.context.getResources();
        Checks.checkNotNull(resources, StringDecryptor.decryptString("34c72ab688a7eab9d630c794a1ddd20c62d22853a91ae4d1e70e537243f94019"));
        Configuration config = resources.getConfiguration();
        Checks.checkNotNull(config, StringDecryptor.decryptString("34c72ab688a7eab9d630c794a1ddd20cd688e0528ce7ef358c839bf02ab80e99"));
        Locale locale = LocaleHelper.getLocale(config);
        // The advertising id comes from the shared AdvertisingIdReader instance using this
        // collector's context.
        AdvertisingIdReader.AdvertisingId advertisingId = AdvertisingIdReader.getInstance().read(this.context);
        Checks.checkNotNull(advertisingId, StringDecryptor.decryptString("494c40fa8ef2ac3982e9cd6eaf7fba147328aa06cb72f15b1aec0fe243a111f51dc25848a42b584029b422ae849192253e8a8a759ea983baf711e705d72ad994"));
        String identifier = advertisingId.getId();
        // Phone types 0 (none) and 2 (CDMA) report no operator name.
        int phoneType = this.telephonyManager.getPhoneType();
        String networkOperatorName = phoneType != TelephonyManager.PHONE_TYPE_NONE && phoneType != TelephonyManager.PHONE_TYPE_CDMA ? this.telephonyManager.getNetworkOperatorName() : "";
        // getNetworkOperatorName may return null, and it is normalised here so the request never
        // carries a null operator name.
        if (networkOperatorName == null) {
            networkOperatorName = "";
        }

        // Both SIM fields are empty unless the SIM state is SIM_STATE_READY, and the state is
        // queried separately for each field.
        String simOperator = this.telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY ? this.telephonyManager.getSimOperator() : "";
        String simOperatorName = this.telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY ? this.telephonyManager.getSimOperatorName() : "";

        // Cell id and location area code are only filled when the app holds either of two permissions.
        // Otherwise both stay empty strings.
        if (PackageHelper.isPermissionGranted(this.context, StringDecryptor.decryptString("03685285c1c911c1689ec2c77a981040ec8b79776a7452640f99ce7ad48d0b4346f39c38db1faa32edd6a6591c85ff3a")) || PackageHelper.isPermissionGranted(this.context, StringDecryptor.decryptString("03685285c1c911c1689ec2c77a981040d297f7e6ec72a52271a87a2795cbbb2ec49eacd8cbbaa2f7583eeb747cc038d7"))) {
            cellInfoAllowed = true;
        }

        // When allowed, the values from CellInfoUtil are turned into text with String.valueOf, so
        // whatever numbers it returns are sent as-is.
        String cellId = cellInfoAllowed ? String.valueOf(CellInfoUtil.getCellId(this.telephonyManager)) : "";
        String lac = cellInfoAllowed ? String.valueOf(CellInfoUtil.getLocationAreaCode(this.telephonyManager)) : "";
        SignalLevelReader signalLevelReader = SignalLevelReader.getInstance();
        Checks.checkNotNull(signalLevelReader, StringDecryptor.decryptString("510738ecf12acaf3701060caa3a2ba6718d766cc8f229007559b8bd176fa1904"));
        String signalLevel = signalLevelReader.getSignalLevel();
        String userAgent = AppInfo.instance.getUserAgent(this.context);
        // Picks one of two decrypted device-type labels from the isTablet diagonal check.
        String deviceType = this.isTablet() ? StringDecryptor.decryptString("ce9db5946cfa6bb98a08e00804e149c3") : StringDecryptor.decryptString("246588b10341672bca892de0633e9de8");
        String localeString = locale.toString();
        Checks.checkNotNull(localeString, StringDecryptor.decryptString("20ae148827fe449aa3713ffac3056c254dc52f0d4eb908dbff496a24920be93c"));
        Checks.checkNotNull(identifier, StringDecryptor.decryptString("156514283bd39336b1a0315f150b0bc4"));
        String osId = StringDecryptor.decryptString("68757c3028a9ff7d0ff6684dd0807dca");
        // The API level is sent as its decimal text, so SDK_INT 33 becomes "33", while osId is a
        // fixed decrypted string.
        String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        String model = Build.MODEL;
        Checks.checkNotNull(model, StringDecryptor.decryptString("31d6a709278d3dd8f1d19edb0a3d29f4"));
        String manufacturer = Build.MANUFACTURER;
        Checks.checkNotNull(manufacturer, StringDecryptor.decryptString("b16cd50aa0b0f15c06e4123aff2fec28a11a3e6bf6737345cc32d85739ca3f6c"));
        String release = Build.VERSION.RELEASE;
        Checks.checkNotNull(release, StringDecryptor.decryptString("6261c8a3a311e8ed0b1185e11c8e7053335ef0504d8a387b5b8109388838e2e5"));
        String packageName = this.context.getPackageName();
        Checks.checkNotNull(packageName, StringDecryptor.decryptString("b6187a216591af48a84662ac98c072ae8d3a6de788bd6c83fe722722c831d485"));
        Checks.checkNotNull(simOperator, StringDecryptor.decryptString("683ee67342989dd63bbbdc75f463574b"));
        Checks.checkNotNull(simOperatorName, StringDecryptor.decryptString("8a71aaeacd2d8d737456ef760d687b40"));
        // A new network-state object is created on every call, so the network type reflects the
        // moment of collection.
        String networkType = NetworkStateFactory.create(this.context).getNetworkName();
        Checks.checkNotNull(signalLevel, StringDecryptor.decryptString("2e3f649016e9f5c670ee20031dd0f44d"));
        // The arguments are positional and must match the AdRequestContext constructor order; the
        // last two are the literal "1.0.16" and an empty string.
        return new AdRequestContext(latitude, longitude, userAgent, localeString, identifier, osId, osVersion, model, manufacturer, release, packageName, networkOperatorName, simOperator, simOperatorName, cellId, lac, networkType, signalLevel, deviceType, "1.0.16", "");
    }
}
