/*
 * Stand-in for the Mobile Ads SDK holder of the app's WindowManager (an SDK internal the first commit
 * reaches only through a field, k01.b): a gives it lazily.
 */
package unnamed;

import ads_mobile_sdk.ah0;

public class WindowManagerRef {
    public ah0 a;
}
