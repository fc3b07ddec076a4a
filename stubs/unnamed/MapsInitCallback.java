/*
 * Stand-in for the maps SDK's start-up callback (merged into the app under this invented name; the
 * app's start hands it to MapsInitializer in DispatchRunnable case 14). It logs the renderer the SDK
 * reports.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;

public final class MapsInitCallback implements OnMapsSdkInitializedCallback {
    public final int kind;

    public MapsInitCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        Log.d("MapsInit", "maps renderer: " + renderer);
    }
}
