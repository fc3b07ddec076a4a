/*
 * A billing listener that keeps the SKU list it was built with. Its details callback ignores both
 * the result and the returned list.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/* SkuDetailsHolder: holds the SKU list of a details request. */
public final class SkuDetailsHolder implements SkuDetailsResponseListener {
    public final List skus;

    public SkuDetailsHolder(List skus) {
        this.skus = skus;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList) {
    }
}
