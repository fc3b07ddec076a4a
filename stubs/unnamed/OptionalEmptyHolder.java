/*
 * Stand-in for an SDK-internal holder of Google's next-gen Mobile Ads SDK (merged into the app under
 * this invented name): the provider of an empty Optional, which the app-open load passes for the
 * options it leaves unset.
 */
package unnamed;

import java.util.Optional;

import ads_mobile_sdk.ob1;

public final class OptionalEmptyHolder {
    private OptionalEmptyHolder() {
    }

    public static final ob1 emptyOptional = ob1.a(Optional.empty());
}
