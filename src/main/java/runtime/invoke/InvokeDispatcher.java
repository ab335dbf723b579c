/*
 * Maps a numeric call id to one library call. The first three arguments are taken out up front,
 * and the switch casts the receiver and arguments to the types that call needs. It then either
 * returns the call's result or falls through to the trailing null for calls that have none.
 * Several ids share one call, so a new id must be added to the matching case list. An id listed
 * nowhere throws IllegalArgumentException, and a receiver or argument of the wrong type fails on
 * its cast with ClassCastException.
 */
package runtime.invoke;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import java.util.Objects;

import org.json.JSONObject;

import app.anim.AdSession;
import app.anim.AdSessionContext;
import app.anim.NameValuePair;
import app.anim.ResourceEntry;
import app.anim.SessionConfig;
import app.device.NetworkStateFactory;
import app.device.PackageHelper;
import app.device.ServiceHelper;
import app.metrics.DeviceInfo;
import app.metrics.ErrorLogger;
import app.metrics.LayoutJson;
import app.metrics.PolicyChecks;
import app.util.checks.Checks;
import app.web.bridge.VersionGate;
import app.web.config.AppContextHolder;
import app.web.config.JsInvoker;
import app.web.config.PropertyKey;
import app.web.config.ScreenStateMonitor;
import vendor.ads.measurement.sdk.core.registry.WeakRef;
import vendor.ads.measurement.sdk.core.volume.VolumeCalculator;

/**
 * Carries out the library's calls that are made by number: each id stands for one call, made on
 * the receiver with the arguments, and its result is returned (null for a call with none).
 */
public final class InvokeDispatcher {

    private static final String LOG_TAG = "UserAgentFetcher";

    private InvokeDispatcher() {
    }

    /**
     * args may be null or shorter than three; the missing slots become null instead of throwing,
     * so a one-argument call can pass a one-element array.
     */
    public static Object obfuscate(int id, Object receiver, Object[] args) {
        Object a0 = args != null && args.length > 0 ? args[0] : null;
        Object a1 = args != null && args.length > 1 ? args[1] : null;
        Object a2 = args != null && args.length > 2 ? args[2] : null;
        switch (id) {
            // A null first argument throws IllegalArgumentException with the second argument as
            // its message; otherwise nothing is returned and control reaches the final return
            // null.
            case 755, 756, 757, 758, 759, 760, 768, 769, 828, 829, 830, 831, 832, 833, 834, 846,
                    847, 850, 851, 852, 853, 854, 855, 856, 857, 873, 874 ->
                    Checks.failIfNull(a0, (String) a1);
            // Same shape, but meant for values obtained along the way, so the failure is an
            // IllegalStateException.
            case 849, 875, 922 -> Checks.checkNotNull(a0, (String) a1);
            case 734, 735, 736, 737, 738, 739, 740, 741, 742, 743, 744, 745, 746, 747, 748, 749,
                    750, 751, 752, 753, 754, 761, 762, 763, 764, 765, 770, 771, 835, 836, 837, 838,
                    839, 840, 841 -> {
                // Objects.equals makes two nulls compare equal and needs no null check; the
                // boolean is boxed into the Object result.
                return Objects.equals(a0, a1);
            }
            case 848 -> {
                return ServiceHelper.getTelephonyManager((Context) a0);
            }
            case 858 -> {
                return PackageHelper.isPermissionGranted((Context) a0, (String) a1);
            }
            case 859 -> {
                return NetworkStateFactory.getConnectivityManager((Context) a0);
            }
            // Works on receiver, not on args, for instance a manager obtained under id 859; the
            // result is null when the device has no active network.
            case 9 -> {
                return ((ConnectivityManager) receiver).getActiveNetworkInfo();
            }
            case 876 -> {
                return LOG_TAG;
            }
            case 125 -> {
                // Example: a0 = 5 and a1 = 15 give 5 / 15, about 0.333f, while a1 = 0 gives 0f
                // instead of dividing by zero; a null count fails on unboxing into the int
                // parameters.
                return ((VolumeCalculator) receiver).toScale((Integer) a0, (Integer) a1);
            }
            // The PolicyChecks cases return nothing, so a passing check yields null, and a failing
            // one lets whatever PolicyChecks throws propagate to the caller.
            case 126, 178, 179, 199, 210, 211 -> PolicyChecks.checkNotNull(a0, (String) a1);
            case 127 -> PolicyChecks.checkNoChildBridge((AdSession) a0);
            case 128, 130, 276 -> PolicyChecks.checkNotActive((AdSession) a0);
            case 131 -> PolicyChecks.checkCanClearOthers((AdSession) a0);
            case 180 -> PolicyChecks.checkMaxLength((String) a0, (Integer) a1, (String) a2);
            case 181, 182, 253 -> PolicyChecks.checkNotEmpty((String) a0, (String) a1);
            case 132, 134, 275, 281 -> {
                return ((AdSession) receiver).isStarted();
            }
            // The AdSession cases use receiver as the session; starting it returns null like the
            // other void calls.
            case 133 -> ((AdSession) receiver).start();
            case 274 -> {
                return ((AdSession) receiver).isFinished();
            }
            case 129, 201, 203, 206, 207, 229, 277, 278 -> {
                return ((AdSession) receiver).getTracker();
            }
            case 194, 200 -> {
                return ((AdSession) receiver).getView();
            }
            case 202 -> ((AdSession) receiver).clearViewRefs();
            case 279 -> {
                return ((AdSession) receiver).isVisible();
            }
            case 280 -> {
                return ((AdSession) receiver).isViewable();
            }
            case 288 -> {
                return ((AdSession) receiver).getSessionId();
            }
            case 186, 290 -> {
                return ((AdSessionContext) receiver).getMode();
            }
            case 187 -> {
                return ((AdSessionContext) receiver).getWebView();
            }
            case 188, 310 -> {
                return ((AdSessionContext) receiver).getResources();
            }
            case 189 -> {
                return ((AdSessionContext) receiver).getName();
            }
            case 295, 298 -> {
                return ((AdSessionContext) receiver).getScript();
            }
            case 307, 308 -> {
                return ((AdSessionContext) receiver).getVersion();
            }
            case 296 -> {
                return ((NameValuePair) receiver).getName();
            }
            case 299 -> {
                return ((NameValuePair) receiver).getValue();
            }
            case 311 -> {
                return ((ResourceEntry) receiver).getKey();
            }
            case 312 -> {
                return ((ResourceEntry) receiver).getValue();
            }
            // These ids all return the same process-wide registry. Ids 191, 196 and 205 then act
            // on it as receiver: 191 adds a session to the list of existing sessions, 196 adds it
            // to the started list, and 205 removes it from both.
            case 190, 192, 195, 204, 227 -> {
                return WeakRef.getInstance();
            }
            case 191 -> ((WeakRef) receiver).add((AdSession) a0);
            case 196 -> ((WeakRef) receiver).markStarted((AdSession) a0);
            case 205 -> ((WeakRef) receiver).remove((AdSession) a0);
            case 193 -> {
                return ((WeakRef) receiver).getSessions();
            }
            case 228 -> {
                return ((WeakRef) receiver).getStartedSessions();
            }
            case 197, 212 -> {
                return PropertyKey.getInstance();
            }
            // The scale is a plain float field, so it reads 0 until setScale has stored a first
            // value.
            case 198 -> {
                return ((PropertyKey) receiver).getScale();
            }
            // init registers the volume observer that calls setScale, so no scale reaches the
            // started sessions before this id has run.
            case 213 -> ((PropertyKey) receiver).init((Context) a0);
            case 214 -> {
                return ScreenStateMonitor.getInstance();
            }
            case 215 -> ((ScreenStateMonitor) receiver).setContext((Context) a0);
            case 216 -> LayoutJson.init((Context) a0);
            case 217, 303 -> {
                return AppContextHolder.getInstance();
            }
            // Stores the application context of a0 rather than a0 itself; id 304 reads it back and
            // gets null until this id has run.
            case 218 -> ((AppContextHolder) receiver).setContext((Context) a0);
            case 304 -> {
                return ((AppContextHolder) receiver).getContext();
            }
            case 226 -> {
                return ((ScreenStateMonitor) receiver).isActive();
            }
            case 273 -> {
                return VersionGate.getInstance().isInitialized();
            }
            case 230 -> ErrorLogger.log((String) a0);
            case 268, 269, 270, 271 -> ErrorLogger.log((String) a0, (Exception) a1);
            case 231 -> {
                return ((JsInvoker) receiver).loadUrlIfValid((WebView) a0, (String) a1);
            }
            case 262 -> {
                return DeviceInfo.getDeviceName();
            }
            case 264 -> {
                return DeviceInfo.getSdkVersion();
            }
            case 266 -> {
                return DeviceInfo.getPlatform();
            }
            case 292 -> {
                return DeviceInfo.getInfoJson();
            }
            // Each of these ids writes value a2 under key a1 into the JSON object a0 and returns
            // null.
            case 263, 265, 267, 289, 291, 293, 294, 297, 300, 301, 302, 305, 306, 309, 313 ->
                    LayoutJson.put((JSONObject) a0, (String) a1, a2);
            case 272 -> {
                return LayoutJson.equalLayouts((JSONObject) a0, (JSONObject) a1);
            }
            case 208 -> {
                return ((SessionConfig) receiver).isVisible();
            }
            case 209 -> {
                return ((SessionConfig) receiver).isViewable();
            }
            case 286 -> {
                return ((SessionConfig) receiver).toJson();
            }
            case 283, 285, 314, 316, 318, 320, 322, 324, 326, 328 -> {
                return JsInvoker.getInstance();
            }
            case 284 -> ((JsInvoker) receiver).invokeWithFloat((WebView) a0, (Float) a1);
            case 287 -> ((JsInvoker) receiver).invokeWithObject((WebView) a0, (JSONObject) a1);
            // This is the one call with four arguments; args[3] is read directly, so args must
            // hold at least four elements or the access throws.
            case 315 -> ((JsInvoker) receiver).invokeWithTwoJson((WebView) a0, (String) a1,
                    (JSONObject) a2, (JSONObject) args[3]);
            case 317, 321 -> ((JsInvoker) receiver).invokeWithJson((WebView) a0, (String) a1,
                    (JSONObject) a2);
            case 319, 325 -> ((JsInvoker) receiver).sendEventName((WebView) a0, (String) a1);
            case 323 -> ((JsInvoker) receiver).sendEvent((WebView) a0, (String) a1);
            case 327 -> ((JsInvoker) receiver).invoke((WebView) a0);
            case 329 -> ((JsInvoker) receiver).triggerEvent((WebView) a0);
            case 330 -> {
                // System.nanoTime widened to double: a monotonic reading that is only useful for
                // measuring intervals, not a wall-clock time.
                return (double) System.nanoTime();
            }
            // An unknown id is refused instead of returning null, so a missing case cannot pass
            // for a call without a result.
            default -> throw new IllegalArgumentException("No call has the id " + id);
        }
        // Reached only by the cases that return nothing: the checks and the void calls.
        return null;
    }
}
