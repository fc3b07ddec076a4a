/*
 * Stand-in for an SDK-internal provider of Google's next-gen Mobile Ads SDK (merged into the app
 * under this invented name; SplashActivity reads it as DatabaseExecutor.provider): it provides the
 * SDK's component (ru0.a()).
 */
package unnamed;

import ads_mobile_sdk.ah0;
import ads_mobile_sdk.ru0;

public final class ComponentProvider implements ah0 {
    public static final ComponentProvider provider = new ComponentProvider();

    private ComponentProvider() {
    }

    @Override
    public Object get() {
        return ru0.a();
    }
}
