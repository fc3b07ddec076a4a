/*
 * Forwards each WebViewProviderFactory call to a boundary factory object. Objects returned by that
 * factory are wrapped by RouteFileUtils.newProxy in a proxy typed as the matching boundary
 * interface. startUp wraps the config in AuthListener and the callback in StartUpCallbackAdapter,
 * then wraps each in a BoundaryAdapter before handing them across.
 */
package unnamed;

import android.webkit.WebView;

import androidx.webkit.WebViewStartUpConfig;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Implementation relying on boundary interface which is implemented in the WebView APK.
 */
public final class WebViewProviderFactoryAdapter implements WebViewProviderFactory {

    /**
     * The single delegate that every method below forwards to.
     */
    public final WebViewProviderFactoryBoundaryInterface mWebViewProviderFactory;

    public WebViewProviderFactoryAdapter(WebViewProviderFactoryBoundaryInterface factory) {
        mWebViewProviderFactory = factory;
    }

    @Override
    public void startUp(WebViewStartUpConfig startUpConfig, MultiDispatchCallback startUpCallback) {
        // Both arguments pass through two wrappers, so the factory receives boundary-shaped
        // objects instead of the library's own config and callback types.
        mWebViewProviderFactory.startUpWebView(
            new BoundaryAdapter(new AuthListener(startUpConfig)),
            new BoundaryAdapter(new StartUpCallbackAdapter(startUpCallback))
        );
    }

    @Override
    public String[] getSupportedFeatures() {
        // The feature array is returned as the factory supplied it, without proxying.
        return mWebViewProviderFactory.getSupportedFeatures();
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webview) {
        // The cast relies on newProxy returning an object that implements the interface class
        // passed as its first argument; the same pattern repeats in the three getters below.
        return (WebViewProviderBoundaryInterface) RouteFileUtils.newProxy(
            WebViewProviderBoundaryInterface.class,
            mWebViewProviderFactory.createWebView(webview)
        );
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) RouteFileUtils.newProxy(
            ProfileStoreBoundaryInterface.class,
            mWebViewProviderFactory.getProfileStore()
        );
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) RouteFileUtils.newProxy(
            StaticsBoundaryInterface.class,
            mWebViewProviderFactory.getStatics()
        );
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) RouteFileUtils.newProxy(
            WebkitToCompatConverterBoundaryInterface.class,
            mWebViewProviderFactory.getWebkitToCompatConverter()
        );
    }
}
