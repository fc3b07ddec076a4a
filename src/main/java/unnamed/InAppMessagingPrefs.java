package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

public final class InAppMessagingPrefs {

    public final DispatchAdapter storage;
    public boolean freshInstall;
    public boolean testDevice;
    public int launchCount;

    public InAppMessagingPrefs(DispatchAdapter storage) {
        boolean testDeviceValue = false;
        this.launchCount = 0;
        this.storage = storage;
        AppInfoHolder app = (AppInfoHolder) storage.app;
        app.checkUsable();
        SharedPreferences prefs = ((Application) app.applicationContext)
                .getSharedPreferences("com.google.firebase.inappmessaging", 0);
        // fresh_install defaults to true; when the key is absent, that default is also written to
        // storage.
        boolean hasFreshInstall = prefs.contains("fresh_install");
        boolean freshInstallValue = true;
        if (hasFreshInstall) {
            // A stored value always wins over the default.
            freshInstallValue = prefs.getBoolean("fresh_install", true);
        } else {
            storage.putBoolean("fresh_install", true);
        }
        this.freshInstall = freshInstallValue;
        AppInfoHolder app1 = (AppInfoHolder) storage.app;
        app1.checkUsable();
        SharedPreferences prefs1 = ((Application) app1.applicationContext)
                .getSharedPreferences("com.google.firebase.inappmessaging", 0);
        // test_device defaults to false and is written to storage the same way when absent.
        if (prefs1.contains("test_device")) {
            testDeviceValue = prefs1.getBoolean("test_device", false);
        } else {
            storage.putBoolean("test_device", false);
        }
        this.testDevice = testDeviceValue;
    }
}
