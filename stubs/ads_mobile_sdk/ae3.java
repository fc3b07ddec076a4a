/*
 * Stand-in for the R8-named class `ae3` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class that the
 * ad-SDK cases of the app's merged suspend lambdas name. The stand-in SDK never makes one, so
 * nothing reaches its members: they hold nothing, do nothing and give null, false or 0.
 */
package ads_mobile_sdk;

public class ae3 {
    public kotlinx.coroutines.CoroutineScope a;

    public Request b;

    /** The ad request the playback belongs to; p0 is the event it is at. */
    public static class Request {
        public z1 p0;
    }

    public kotlinx.coroutines.Job g;
}
