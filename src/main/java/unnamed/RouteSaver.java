package unnamed;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback of the app, picked by kind (R8 merged the app's response callbacks into one class; the code
 * calls kind 5). Kind 5 takes the answer to a live-location update that LiveLocationShareService.sendLocation sent:
 * the service keeps sharing either way, so a refused update or a failed call is only logged, and a call the service
 * cancelled for a newer point is not an error.
 */
public final class RouteSaver implements Callback<Object> {
    private static final String TAG = "LiveLocationShareService";
    private final int kind;

    public RouteSaver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (kind != 5) throw new IllegalArgumentException("unknown callback kind " + kind);
        if (!response.isSuccessful()) {
            Log.w(TAG, "addLiveLocation refused: HTTP " + response.code());
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        if (kind != 5) throw new IllegalArgumentException("unknown callback kind " + kind);
        if (!call.isCanceled()) {
            Log.w(TAG, "addLiveLocation failed: " + t.getMessage());
        }
    }
}
