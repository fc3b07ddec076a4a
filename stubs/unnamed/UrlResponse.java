/*
 * Stand-in for Cronet's UrlResponseInfo: the URL answered.
 */
package unnamed;

public final class UrlResponse {
    public final String url;

    public UrlResponse(String url) {
        this.url = url;
    }
}
