/*
 * Stand-in for one ad load of Google's next-gen Mobile Ads SDK (merged into the app under this
 * invented name): the request, its format and the pending result.
 */
package unnamed;

import ads_mobile_sdk.av2;
import ads_mobile_sdk.sb0;

public final class AdLoadSession {
    public final sb0 component;
    public final AdRequest request;
    public final av2 format;
    public final Object result = new AdResultDeferred();

    public AdLoadSession(sb0 component, AdRequest request, av2 format, Boolean preload, Boolean rewarded, AdRequest original) {
        this.component = component;
        this.request = request;
        this.format = format;
    }
}
