/*
 * Tests the small device helpers: the locale, the permission check, the network name, the service
 * lookups and the user agent. The network test grants the permission and then routes the service
 * name that the factory asks for onto the connectivity manager, whose active network the test sets
 * one state at a time.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import java.util.Locale;

import kotlin.TypeCastException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceHelpersTest {

    // The (hidden) permission that NetworkState asks for.
    private static final String NETWORK_PERMISSION = "03685285c1c911c1689ec2c77a9810403c3653cf887caeb581f293d57ce908efd4811133181a001ad751e4bb948bbe2c";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void localeIsTheFirstOfTheConfiguration() {
        Configuration configuration = new Configuration();
        configuration.setLocales(new LocaleList(Locale.FRANCE, Locale.US));
        // With two locales configured, the first one, France, is returned.
        assertEquals(Locale.FRANCE, LocaleHelper.getLocale(configuration));
        assertThrows(IllegalArgumentException.class, () -> LocaleHelper.getLocale(null));
    }

    @Test
    public void permissionIsCheckedForTheApp() {
        // The permission is refused until the shadow application grants it.
        assertFalse(PackageHelper.isPermissionGranted(app, "app.permission.TEST"));
        shadowOf(app).grantPermissions("app.permission.TEST");
        assertTrue(PackageHelper.isPermissionGranted(app, "app.permission.TEST"));
        assertThrows(IllegalArgumentException.class, () -> PackageHelper.isPermissionGranted(app, null));
    }

    @Test
    public void networkNameFollowsTheActiveNetwork() {
        // Without the permission, the network name is empty.
        assertEquals("", NetworkStateFactory.create(app).getNetworkName());
        // Once the permission is granted, the factory goes on to the service lookup, which a plain
        // context cannot satisfy.
        shadowOf(app).grantPermissions(NETWORK_PERMISSION);
        // The connectivity service is asked for under its hidden name, which no context knows.
        assertThrows(TypeCastException.class, () -> NetworkStateFactory.create(app));
        Context withConnectivity = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                // The wrapper maps the name the factory asks for onto CONNECTIVITY_SERVICE and
                // passes every other name through unchanged.
                return super.getSystemService("90b7918875a0262300782c5e7b5fb679".equals(name) ? CONNECTIVITY_SERVICE : name);
            }
        };
        // The wrapper delegates to app, so the network states set on this manager are what the
        // factory sees.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED));
        // A connected Wi-Fi network is named by its type name, "WIFI".
        assertEquals("WIFI", NetworkStateFactory.create(withConnectivity).getNetworkName());
        shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED));
        // A connected mobile network is named by its subtype, "LTE", rather than by "MOBILE".
        assertEquals("LTE", NetworkStateFactory.create(withConnectivity).getNetworkName());
        shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED));
        // A network that is not connected gives an empty name, even on Wi-Fi.
        assertEquals("", NetworkStateFactory.create(withConnectivity).getNetworkName());
    }

    private static NetworkInfo network(int type, NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, TelephonyManager.NETWORK_TYPE_LTE, true, state);
        // The type and subtype names are set by reflection so that the names the factory reads are
        // known.
        ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        ReflectionHelpers.setField(info, "mSubtypeName", "LTE");
        return info;
    }

    @Test
    public void servicesAskedForUnderHiddenNamesAreNotFound() {
        // Both lookups fail in the same way the network lookup does on a plain context.
        assertThrows(TypeCastException.class, () -> ServiceHelper.getTelephonyManager(app));
        assertThrows(TypeCastException.class, () -> ServiceHelper.getWindowManager(app));
    }

    @Test
    public void userAgentIsTheWebViews() throws Exception {
        // The user agent is read on another thread while the main looper is idled, and it must
        // match a fresh web view's settings.
        assertEquals(new WebView(app).getSettings().getUserAgentString(),
                OffMainThread.call(() -> AppInfo.instance.getUserAgent(app)));
    }
}
