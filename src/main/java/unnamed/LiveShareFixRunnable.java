/*
 * Written for the build: the live-share fix handler, the piece of the merged SwitchRunnable (case 6;
 * that class stays out of the build) that LocationDispatcher posts to LiveLocationShareService's
 * handler for each fix.
 */
package unnamed;

import android.location.Location;

import com.ralvedor.service.LiveLocationShareService;

public final class LiveShareFixRunnable implements Runnable {
    public final Object argument;
    public final Object target;

    public LiveShareFixRunnable(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        LiveLocationShareService serv = (LiveLocationShareService)target;
        Location loc = (Location) argument;
        // Only accepted locations update the last-known fields and get shared; a rejected
        // fix keeps the previous values.
        if(serv.locationRequest.accept(loc)) {
            serv.lastLatitude = loc.getLatitude();
            serv.lastLongitude = loc.getLongitude();
            serv.lastAccuracy = loc.getAccuracy();
            serv.sendLocation(loc.getLatitude(), loc.getLongitude(), loc.getAccuracy());
        }
    }
}
