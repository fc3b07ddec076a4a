/*
 * Stand-in for the ad-SDK's broadcast receivers (the Open Measurement SDK's, which no registry
 * serves) that CaseSuspendLambda case 12 registers: kind 0 hears HDMI audio plugs, kind 1 the
 * screen going on and off. It keeps the last action heard.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PlugReceiver extends BroadcastReceiver {
    public final int kind;
    public volatile String lastAction;

    public PlugReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        lastAction = intent.getAction();
    }
}
