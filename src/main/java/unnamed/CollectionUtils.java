/*
 * Written for the build: the recovered code calls CollectionUtils, a class R8 merged from small static
 * collection helpers (kotlin.collections and others), which the first commit lacks. Holds only the
 * members the code in the build calls (with the show-route screen's stop-sheet openers).
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.ralvedor.model.RouteStop;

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

    /**
     * Opens the stop sheet for a new stop placed on the route (the show-route screen's pick mode):
     * its number, time (-1 when unknown), position and the index it goes in at come back with the
     * sheet's result.
     */
    public static void showStopDetails(FragmentManager fm, int stopNumber, Long createdAt, double latitude, double longitude, int stopIndex) {
        Bundle args = new Bundle();
        args.putInt("stop_number", stopNumber);
        args.putLong("created_at", createdAt != null ? createdAt : -1L);
        args.putDouble("latitude", latitude);
        args.putDouble("longitude", longitude);
        args.putInt("stop_index", stopIndex);
        showStopSheet(fm, args);
    }

    /** Opens the stop sheet in edit mode for a saved stop (its name and note to change, or delete). */
    public static void showStopEditor(FragmentManager fm, int stopNumber, RouteStop stop, int stopIndex) {
        Bundle args = new Bundle();
        args.putInt("stop_number", stopNumber);
        args.putBoolean("edit_mode", true);
        Long createdAt = stop.getCreatedAtMs();
        args.putLong("created_at", createdAt != null ? createdAt : -1L);
        args.putString("initial_name", stop.getName());
        args.putString("initial_note", stop.getNote());
        args.putInt("stop_index", stopIndex);
        showStopSheet(fm, args);
    }

    private static void showStopSheet(FragmentManager fm, Bundle args) {
        if (fm.isStateSaved() || fm.findFragmentByTag("BottomSheetStopDetails") != null) return;
        StopDetailsSheet sheet = new StopDetailsSheet();
        sheet.setArguments(args);
        sheet.show(fm, "BottomSheetStopDetails");
    }
}
