/*
 * Loads the fresh_install and test_device flags from the com.google.firebase.inappmessaging
 * SharedPreferences of the FirebaseApp held by storage, and sets launchCount to 0. A flag that is
 * already stored is read. A missing flag is written through storage.saveFlag with its default,
 * true for fresh install and false for test device, and that default is used.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

public final class InAppMessagingPrefs {

    public final DispatchAdapter storage;
    public boolean freshInstall;
    public boolean testDevice;
    public int launchCount;

    public InAppMessagingPrefs(DispatchAdapter storage) {
        boolean testDeviceValue = false;
        this.launchCount = 0;
        this.storage = storage;
        FirebaseApp app = (FirebaseApp) storage.delegate;
        // The cast requires the app's application context to be an Application instance.
        SharedPreferences prefs = ((Application) app.getApplicationContext())
                .getSharedPreferences("com.google.firebase.inappmessaging", 0);
        // Checking contains first tells a stored value apart from a first run, so the default is
        // written only when no value exists yet.
        boolean hasFreshInstall = prefs.contains("fresh_install");
        boolean freshInstallValue = true;
        if (hasFreshInstall) {
            freshInstallValue = prefs.getBoolean("fresh_install", true);
        } else {
            storage.saveFlag("fresh_install", true);
        }
        this.freshInstall = freshInstallValue;
        // Preferences are fetched again by the same name from the same app, so they refer to the
        // same file.
        FirebaseApp app1 = (FirebaseApp) storage.delegate;
        SharedPreferences prefs1 = ((Application) app1.getApplicationContext())
                .getSharedPreferences("com.google.firebase.inappmessaging", 0);
        if (prefs1.contains("test_device")) {
            testDeviceValue = prefs1.getBoolean("test_device", false);
        } else {
            storage.saveFlag("test_device", false);
        }
        this.testDevice = testDeviceValue;
    }
}
