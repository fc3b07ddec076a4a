/*
 * Builds an AppInfo snapshot of the running app from an AppInfoHolder, and sets up a shared
 * encoder for the reporting types. createAppInfo reads the package name and PackageInfo from the
 * holder's context and derives the version strings. It gathers the device info and process list
 * into AppMetadata and pairs that with the holder's configured application id. The holder is
 * re-checked with ensureInitialized before its context and options are read.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

public final class AppInfoFactory {
    public static final AppInfoFactory instance = new AppInfoFactory();
    public static final ClickCallback jsonEncoder;

    public static AppInfo createAppInfo(AppInfoHolder holder) {
        try {
            holder.ensureInitialized();
            Context context = holder.context;
            String appId = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(appId, 0);

            // API 28 and up reads the long version code; older releases fall back to the int
            // field.
            String versionCode = Build.VERSION.SDK_INT >= 28 ? String.valueOf(packageInfo.getLongVersionCode()) : String.valueOf(packageInfo.versionCode);
            holder.ensureInitialized();
            String sourceName = holder.options.applicationId;
            // A null versionName falls back to the code, so code 42 with no name gives "42" for
            // both values.
            String version = packageInfo.versionName == null ? versionCode : packageInfo.versionName;
            holder.ensureInitialized();
            DeviceInfo deviceInfo;
            deviceInfo = DeviceUtils.getDeviceInfo(context);

            AppMetadata metadata;
            holder.ensureInitialized();
            ArrayList processes = DeviceUtils.getProcesses(context);
            metadata = new AppMetadata(appId, version, versionCode, deviceInfo, processes);

            return new AppInfo(sourceName,metadata);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception escapes undeclared and unwrapped.
            throw sneakyThrow(e);
        }
    }

    static {
        EncoderBuilder config1 = new EncoderBuilder();
        config1.registerEncoder(EventData.class, EventDataEncoder.INSTANCE);
        config1.registerEncoder(SessionData.class, SessionDataEncoder.INSTANCE);
        config1.registerEncoder(StatusData.class, StatusDataEncoder.INSTANCE);
        config1.registerEncoder(AppInfo.class, AppInfoEncoder.INSTANCE);
        config1.registerEncoder(AppMetadata.class, AppMetadataEncoder.INSTANCE);
        config1.registerEncoder(DeviceInfo.class, DeviceInfoEncoder.INSTANCE);
        // Null-valued properties are left out of encoded output.
        config1.ignoreNullValues = true;
        jsonEncoder = new ClickCallback(config1, 26);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
