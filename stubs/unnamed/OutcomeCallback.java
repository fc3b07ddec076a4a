/*
 * Stand-in for a Mobile Ads SDK merged callback (R8-merged, invented name; case 29 of it): the
 * outcome of a WebView prefetch the SDK asks for. The SDK only logs it; so does the stand-in.
 */
package unnamed;

import android.util.Log;

import androidx.webkit.OutcomeReceiverCompat;
import androidx.webkit.PrefetchException;

public class OutcomeCallback implements OutcomeReceiverCompat<Void, PrefetchException> {
    public final int kind;

    public OutcomeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Void result) {
        Log.d("Ads", "prefetch done");
    }

    @Override
    public void onError(PrefetchException error) {
        Log.d("Ads", "prefetch failed", error);
    }
}
