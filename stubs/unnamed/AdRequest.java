/*
 * Stand-in for the banner and app-open ad request of Google's next-gen Mobile Ads SDK (merged into the app under
 * this invented name); it keeps the values the app passes.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdRequest {
    public final String adUnitId;
    public final Set keywords;
    public final String contentUrl;
    public final Map customTargeting;
    public final Bundle extras;
    public final Set neighboringContentUrls;
    public final Set categoryExclusions;
    public final Map adapterExtras;
    public final String requestAgent;
    public final AdSize adSize;
    public final List<AdSize> adSizes;
    public final String placementId;
    public final boolean manualImpressions;

    /** A full-screen (app-open) request: no size. */
    public AdRequest(String adUnitId, Set keywords, String contentUrl, Map customTargeting, Bundle extras,
                     Set neighboringContentUrls, Set categoryExclusions, Map adapterExtras, String requestAgent) {
        this(adUnitId, keywords, contentUrl, customTargeting, extras, neighboringContentUrls, categoryExclusions,
                adapterExtras, requestAgent, null, null, null, false);
    }

    public AdRequest(String adUnitId, Set keywords, String contentUrl, Map customTargeting, Bundle extras,
                     Set neighboringContentUrls, Set categoryExclusions, Map adapterExtras, String requestAgent,
                     AdSize adSize, List<AdSize> adSizes, String placementId, boolean manualImpressions) {
        this.adUnitId = adUnitId;
        this.keywords = keywords;
        this.contentUrl = contentUrl;
        this.customTargeting = customTargeting;
        this.extras = extras;
        this.neighboringContentUrls = neighboringContentUrls;
        this.categoryExclusions = categoryExclusions;
        this.adapterExtras = adapterExtras;
        this.requestAgent = requestAgent;
        this.adSize = adSize;
        this.adSizes = adSizes;
        this.placementId = placementId;
        this.manualImpressions = manualImpressions;
    }
}
