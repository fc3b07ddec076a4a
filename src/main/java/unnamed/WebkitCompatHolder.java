/*
 * Holds one shared CompatConverter, built when the class initializes, from the loader factory's
 * converter.
 */
package unnamed;

public abstract class WebkitCompatHolder {
    public static final CompatConverter converter = new CompatConverter(WebViewProviderLoader.providerFactory.getWebkitToCompatConverter(), false);
}
