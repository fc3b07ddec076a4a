/*
 * Converts a WebView start-up success from the boundary interface into a StartUpResult for the app
 * callback. The handler is wrapped as a result proxy, each blocking location Throwable becomes a
 * StartUpLocation, and async locations are converted the same way only when ASYNC_START_UP is
 * supported.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

public final class StartUpCallbackAdapter implements WebViewStartUpCallbackBoundaryInterface {
   public final StartUpCallback callback;

   public StartUpCallbackAdapter(StartUpCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onSuccess(InvocationHandler invocationhandler) {
      Object object = RouteFileUtils.newProxy(WebViewStartUpResultBoundaryInterface.class, invocationhandler);
      // getClass throws NullPointerException if the proxy is null, before any conversion.
      object.getClass();
      WebViewStartUpResultBoundaryInterface webviewstartupresultboundaryinterface = (WebViewStartUpResultBoundaryInterface) object;
      List<Throwable> blockingLocations = webviewstartupresultboundaryinterface.getBlockingStartUpLocations();
      ArrayList<StartUpLocation> blockingList = new ArrayList<>();
      // Order is kept, and an empty source list gives an empty blockingList.
      Iterator<Throwable> iterator = blockingLocations.iterator();
      while (iterator.hasNext()) {
         blockingList.add(new StartUpLocation(iterator.next()));
      }
      // Stays null when ASYNC_START_UP is unsupported, so StartUpResult gets null rather than an
      // empty list.
      ArrayList<StartUpLocation> asyncList = null;
      if (WebViewFeature.ASYNC_START_UP.isSupported()) {
         List<Throwable> asyncLocations = webviewstartupresultboundaryinterface.getAsyncStartUpLocations();
         asyncList = new ArrayList<>();
         Iterator<Throwable> asyncIterator = asyncLocations.iterator();
         while (asyncIterator.hasNext()) {
            asyncList.add(new StartUpLocation(asyncIterator.next()));
         }
      }

      // The raw proxy is passed along too, next to the converted lists.
      StartUpResult startUpResult = new StartUpResult(blockingList, asyncList, webviewstartupresultboundaryinterface);
      this.callback.onSuccess(startUpResult);
   }
}
