package unnamed

import android.content.Context
import android.net.ConnectivityManager

/** Written from its caller (DialogButtonClickListener): whether the device has a connected network. */
class ConnectivityChecker private constructor(private val manager: ConnectivityManager) {
    @Suppress("DEPRECATION")
    fun isOnline(): Boolean = manager.activeNetworkInfo?.isConnected == true

    companion object {
        @JvmStatic
        fun from(context: Context) = ConnectivityChecker(context.getSystemService(ConnectivityManager::class.java)!!)
    }
}
