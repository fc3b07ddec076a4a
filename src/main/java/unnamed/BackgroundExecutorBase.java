/*
 * Holds a shared lock object, a fixed pool of four worker threads made by NamedThreadFactory, and
 * a volatile Handler field that any thread sees once written. createMainHandler builds a Handler
 * for a looper, asynchronous where the platform allows it.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutorBase extends AnalyticsLogger {
    public final Object lock = new Object();

    public final ExecutorService executor = Executors.newFixedThreadPool(4, new NamedThreadFactory( 0));

    public volatile Handler mainHandler;

    public static Handler createMainHandler(final Looper looper) {
    		// On API 28 and later HandlerFactory.createAsync is used. Older versions reach
    		// Handler's three-argument constructor (looper, callback, async flag) by reflection.
    		// Any reflective failure drops to a plain synchronous Handler, so the method always
    		// returns a Handler.
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
              Object handler = HandlerFactory.createAsync(looper);
              return (Handler) handler;
            } else {
              try {
                Constructor<Handler> constructor =
                    Handler.class.getDeclaredConstructor(
                        Looper.class, Handler.Callback.class, Boolean.TYPE);
                // A null callback means messages go to the Handler itself, and true marks the
                // handler asynchronous.
                return constructor.newInstance(looper, null, true);
              } catch (IllegalAccessException ignored) {
              } catch (InstantiationException ignored) {
              } catch (NoSuchMethodException ignored) {
              } catch (InvocationTargetException ignored) {
              }
              // fallback to a normal Handler
              return new Handler(looper);
            }
    		}
    
}
