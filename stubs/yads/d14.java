/*
 * Stand-in for the R8-named class `d14` of the Yandex Mobile Ads SDK (no registry serves it): an
 * internal class of the SDK. The stand-in SDK never makes one, so nothing reaches its members;
 * they exist because the app's merged dispatch classes name them; a(request, listener) does
 * nothing.
 */
package yads;

public final class d14 {
    public void a(ke3 request, h14 listener) {
    }
}
