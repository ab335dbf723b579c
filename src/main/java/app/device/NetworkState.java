/*
 * Captures a one-time snapshot of the active network when it is constructed and exposes a display
 * name for it. The constructor first asks InvokeDispatcher, with the context and a string, whether
 * to look the network up at all. If so, it obtains a ConnectivityManager and the active
 * NetworkInfo through further dispatcher calls. It then derives the connected, wifi and mobile
 * flags and the name from that info. These fields are final, so seeing a connectivity change needs
 * a new instance.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkState {
    
    @Nullable
    private NetworkInfo previousNetworkInfo;
    private NetworkInfo spareNetworkInfo;
    @NotNull
    private String lastNetworkName;
    private String spareNetworkName;

    private boolean typeChanged;
    private boolean subtypeChanged;
    private boolean connectedChanged;

    private boolean wasTypeWifi;
    private boolean wasTypeMobile;
    private boolean wasTypeOther;
    private boolean wasConnected;
    private boolean wasMobile;
    private boolean wasWifi;
    private boolean wasRoaming;

    private boolean wasMetered;

    @NotNull
    private Context previousContext;
    private Context cachedContext;
    private Context spareContext;
    
    private final Context context;
    private final NetworkInfo networkInfo;
    private final String networkName;
    private final boolean connected;
    private final boolean wifi;
    private final boolean mobile;
    
    public NetworkState(@NotNull Context context) {
        InvokeDispatcher.obfuscate(857, null, new Object[]{context, StringDecryptor.decryptString("e395c3504ae7735e85151ad9f690b4c3")});
        this.context = context;
        NetworkInfo activeInfo;

        // When this check returns false, activeInfo stays null, every flag below is false and the
        // name is empty.
        if((Boolean) InvokeDispatcher.obfuscate(858, null, new Object[]{this.context, StringDecryptor.decryptString("03685285c1c911c1689ec2c77a9810403c3653cf887caeb581f293d57ce908efd4811133181a001ad751e4bb948bbe2c")})) {
            ConnectivityManager connectivityManager = (ConnectivityManager) InvokeDispatcher.obfuscate(859, null, new Object[]{this.context});

            activeInfo = (NetworkInfo) InvokeDispatcher.obfuscate(9, connectivityManager, null);
        } else {
            activeInfo = null;
        }

        this.networkInfo = activeInfo;
        // A null activeInfo means there is no active network, which counts as not connected.
        this.connected = activeInfo != null?activeInfo.isConnected():false;
        // Both flags require a connected network, so at most one of them is true.
        this.wifi = activeInfo != null?this.connected && activeInfo.getType() == ConnectivityManager.TYPE_WIFI:false;
        this.mobile = activeInfo != null?this.connected && activeInfo.getType() == ConnectivityManager.TYPE_MOBILE:false;
        // For a connected mobile network the subtype name is used, and for connected Wi-Fi the
        // type name. Any other type, a disconnected network or a null name leaves the empty
        // string.
        String name = "";
        String rawName;

        if(this.mobile) {
            // networkInfo cannot be null here, because mobile or wifi is true only when activeInfo
            // was non-null.
            rawName = this.networkInfo.getSubtypeName();
            name = rawName != null ? rawName : name;
        } else if(this.wifi) {
            rawName = this.networkInfo.getTypeName();
            name = rawName != null ? rawName : name;
        }

        this.networkName = name;
    }

    @NotNull
    public final String getNetworkName() {
        // Never null, because the constructor falls back to the empty string.
        return this.networkName;
    }
}
