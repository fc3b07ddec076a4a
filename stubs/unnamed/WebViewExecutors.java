/*
 * Stand-in for a Mobile Ads SDK internal (reached only through the field yq3.g): the executors of
 * its WebView work; d is the one prefetch callbacks run on.
 */
package unnamed;

import java.util.concurrent.Executor;

public class WebViewExecutors {
    public Executor d;
}
