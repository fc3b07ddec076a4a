/*
 * Gives a final, concrete session type that passes the service, component name and context
 * unchanged to the base session.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.support.customtabs.ICustomTabsService;

public final class BoundCustomTabsSession extends CustomTabsSessionBase {
  public BoundCustomTabsSession(
      ICustomTabsService service,
      ComponentName componentName,
      Context context) {
    super(service, componentName, context);
  }
}
