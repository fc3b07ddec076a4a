/*
 * Wraps an invocation handler in a WebViewNavigationBoundaryInterface proxy, then requires the
 * peer it returns for a PeerFactory to be a non-null BoundaryHolder.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.util.Objects;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface;

public final class BoundaryHolder {
    public WebViewNavigationBoundaryInterface boundaryInterface;

    public static void bindHandler(InvocationHandler handler) {

        IsomorphicObjectBoundaryInterface boundaryI = (WebViewNavigationBoundaryInterface) RouteFileUtils.newProxy(WebViewNavigationBoundaryInterface.class, handler);
        Object peer = boundaryI.getOrCreatePeer(new PeerFactory(boundaryI, 6));
        Objects.requireNonNull(peer);
        // A peer of any other type fails here with ClassCastException.
        BoundaryHolder holder = (BoundaryHolder) peer;
    }
}
