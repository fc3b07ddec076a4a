/*
 * Written for the build: the answer to the remote app settings request (ConfigCallback(10), sent by
 * RecordRouteCallback through ConfigLoader). The first commit lacks it. The settings are handed to
 * RouteRecordApp, which keeps them for this and the next start.
 */
package unnamed;

import android.util.Log;

import com.ralvedor.RouteRecordApp;
import com.ralvedor.helpers.AppSettingsData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConfigCallback implements Callback<AppSettingsData> {
    public final int kind;

    public ConfigCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<AppSettingsData> call, Response<AppSettingsData> response) {
        AppSettingsData settings = response.body();
        if (!response.isSuccessful() || settings == null) {
            Log.w("ConfigCallback", "app settings: HTTP " + response.code());
            ConfigLoader.requested = false;
            return;
        }
        RouteRecordApp.applyRemoteSettings(settings);
    }

    @Override
    public void onFailure(Call<AppSettingsData> call, Throwable t) {
        Log.w("ConfigCallback", "app settings request failed", t);
        ConfigLoader.requested = false;
    }
}
