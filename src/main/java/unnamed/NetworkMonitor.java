/*
 * Written for the build: the network check SplashActivity makes before it loads an app-open ad
 * (NetworkMonitor.get(context).isInternetAvailable()). The first commit lacks it. RecordRouteActivity
 * makes the same check as NetworkUtils.from(context).isConnected().
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkMonitor {
    private final ConnectivityManager connectivity;

    private NetworkMonitor(Context context) {
        connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetworkMonitor get(Context context) {
        return new NetworkMonitor(context);
    }

    /** True when the active network can reach the internet. */
    public boolean isInternetAvailable() {
        if (connectivity == null) return false;
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = network != null ? connectivity.getNetworkCapabilities(network) : null;
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
