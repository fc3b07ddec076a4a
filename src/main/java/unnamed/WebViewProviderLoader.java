/*
 * Builds the WebView provider factory once, when the class loads. It obtains an invocation handler
 * by reflection, wraps it in a proxy of the boundary interface and adapts that proxy. If a class
 * is missing, a no-op factory is used instead; other reflection failures are logged and leave
 * providerFactory null, so readers must handle null.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderLoader {
    public static final WebViewProviderFactory providerFactory = createProviderFactory();
    private static WebViewProviderFactory createProviderFactory() {
        InvocationHandler invocationHandler;
        try {
            invocationHandler = WebViewReflection.createInvocationHandler();
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            LogUtil.e(e);
            return null;
        } catch (ClassNotFoundException e) {
            return new NoOpWebViewFactory();
        }
        WebViewProviderFactoryBoundaryInterface boundaryInterface =
                (WebViewProviderFactoryBoundaryInterface) ProxyFactory.createProxy(
                        WebViewProviderFactoryBoundaryInterface.class, invocationHandler);
        return new WebViewProviderFactoryAdapter(boundaryInterface);
    }
}
