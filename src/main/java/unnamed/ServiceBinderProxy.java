/*
 * Passes a remote IBinder and its interface descriptor unchanged to the superclass constructor.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends ads_mobile_sdk.cp implements RemoteServiceInterface {

    public ServiceBinderProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
