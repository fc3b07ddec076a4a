/*
 * Stand-in for an ad-SDK internal (the Open Measurement SDK's service holder, which no registry
 * serves) that CaseSuspendLambda case 12 makes for the SDK's activation; the name is the one the
 * recovered code gives it. It holds the services the SDK registers, by name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ServiceHolder {
    public final Map<String, Object> services = new HashMap<>();
}
