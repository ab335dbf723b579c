/*
 * Runs DeviceInfoCollector under Robolectric against a shadowed telephony manager and compares the
 * collected AdRequestContext, field by field, with one built from the same device values. setUp
 * gives every test a GSM phone, a ready SIM with operator details and a fixed Android ID. Each
 * test then changes one condition, such as phone type, SIM state, cell permission or screen size,
 * and checks which fields become empty or take other values.
 */
package app.ads.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.webkit.WebView;

import kotlin.TypeCastException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;

import app.device.OffMainThread;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {

    // The collector's own (hidden) labels and the permission it asks for before reading the cell.
    private static final String PHONE = "246588b10341672bca892de0633e9de8";
    private static final String TABLET = "ce9db5946cfa6bb98a08e00804e149c3";
    private static final String OS = "68757c3028a9ff7d0ff6684dd0807dca";
    private static final String CELL_PERMISSION = "03685285c1c911c1689ec2c77a981040ec8b79776a7452640f99ce7ad48d0b4346f39c38db1faa32edd6a6591c85ff3a";

    private final Application app = RuntimeEnvironment.getApplication();
    private final TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

    @Before
    public void setUp() {
        // The Android ID that the expected context carries as its fifth field.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        ShadowTelephonyManager shadow = shadowOf(telephony);
        shadow.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadow.setNetworkOperatorName("operator");
        shadow.setSimState(TelephonyManager.SIM_STATE_READY);
        shadow.setSimOperator("00101");
        shadow.setSimOperatorName("sim");
    }

    private AdRequestContext collect() throws Exception {
        return OffMainThread.call(new DeviceInfoCollector(app, telephony)::collectDeviceInfo);
    }

    /**
     * Builds the expected context from the device's own values: the web view's user agent, the
     * first locale, the Build fields and the package name. Only the operator, SIM, cell and
     * device-type fields vary from test to test.
     */
    private AdRequestContext expected(String operator, String sim, String simName, String cellId, String lac, String type) {
        return new AdRequestContext("", "", new WebView(app).getSettings().getUserAgentString(),
                app.getResources().getConfiguration().getLocales().get(0).toString(), "device-1", OS, "35",
                Build.MODEL, Build.MANUFACTURER, Build.VERSION.RELEASE, app.getPackageName(), operator, sim, simName,
                cellId, lac, "", "", type, "1.0.16", "");
    }

    @Test
    public void collectsTheDeviceIntoARequestContext() throws Exception {
        assertEquals(expected("operator", "00101", "sim", "", "", PHONE), collect());
    }

    @Test
    public void operatorNeedsAGsmPhoneAndSimDetailsAReadySim() throws Exception {
        // A CDMA phone with an absent SIM empties all five operator, SIM and cell fields, and
        // PHONE_TYPE_NONE gives the same result.
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals(expected("", "", "", "", "", PHONE), collect());
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
        assertEquals(expected("", "", "", "", "", PHONE), collect());
    }

    @Test
    public void cellIsReadWithThePermission() throws Exception {
        // The cell fields are filled only once this permission is granted; setLacAndCid(7, 42)
        // then shows up as cell id "42" and area code "7", as text.
        shadowOf(app).grantPermissions(CELL_PERMISSION);
        GsmCellLocation cell = new GsmCellLocation();
        cell.setLacAndCid(7, 42);
        shadowOf(telephony).setCellLocation(cell);
        assertEquals(expected("operator", "00101", "sim", "42", "7", PHONE), collect());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void largeScreenIsATablet() throws Exception {
        assertEquals(expected("operator", "00101", "sim", "", "", TABLET), collect());
    }

    @Test
    public void constructorsCheckTheirArguments() {
        // The four-argument constructor with mask 0 and a null last argument is accepted.
        new DeviceInfoCollector(app, telephony, 0, null);
        // With bit 2 the manager is asked for under its hidden name, which no context knows.
        assertThrows(TypeCastException.class, () -> new DeviceInfoCollector(app, telephony, 2, null));
        // A null telephony manager is refused, and so is a null context through the two-argument
        // constructor, both with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new DeviceInfoCollector(app, null, 0, null));
        assertThrows(IllegalArgumentException.class, () -> new DeviceInfoCollector(null, telephony));
    }
}
