/*
 * Forwards each status event's component to a static handler and keeps no state of its own.
 */
package unnamed;

public final class StatusEventForwarder implements com.mbridge.msdk.config.component.status.a {

   @Override
   public final void a(com.mbridge.msdk.config.component.base.b component) {
      com.mbridge.msdk.system.a.b(component);
   }
}
