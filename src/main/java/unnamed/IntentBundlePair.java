/*
 * Immutable pairing of an Intent with a separate Bundle, both held as given.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class IntentBundlePair {
    public final Intent intent;
    public final Bundle extras;

    public IntentBundlePair(Intent intent, Bundle bundle) {
        this.intent = intent;
        this.extras = bundle;
    }
}
