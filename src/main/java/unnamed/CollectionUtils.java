/*
 * Written for the build: the recovered code calls CollectionUtils, a class R8 merged from small static
 * collection helpers (kotlin.collections and others), which the first commit lacks. Holds only the
 * members the code in the build calls.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The first element, or null when the list is empty. */
    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * An error that can't be delivered (RxJava's RxJavaPlugins.onError with no handler set): it goes
     * to the current thread's uncaught-exception handler.
     */
    public static void reportError(Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }

    /** A fixed-size list over the array. */
    public static List toList(Object[] array) {
        return Arrays.asList(array);
    }
}
