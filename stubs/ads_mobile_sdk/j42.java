/*
 * Stand-in for the R8-named class `j42` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class that the
 * ad-SDK cases of the app's merged suspend lambdas name. The stand-in SDK never makes one, so
 * nothing reaches its members: they hold nothing, do nothing and give null, false or 0.
 */
package ads_mobile_sdk;

public class j42 {
    public static String f;

    /** The database's lock (a real kotlinx Mutex). */
    public final unnamed.SuspendLock e = new unnamed.SuspendLockImpl();

    /** The offline ping database; the stand-in's is an empty in-memory one. */
    public android.database.sqlite.SQLiteDatabase getWritableDatabase() {
        return android.database.sqlite.SQLiteDatabase.create(null);
    }

    public static Object a(Object p0, Object p1) {
        return null;
    }
}
