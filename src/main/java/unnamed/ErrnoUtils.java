/*
 * Tests whether a throwable is an ErrnoException whose errno equals EACCES. Null or any other
 * throwable type gives false, because the instanceof check fails first.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.OsConstants;

import androidx.annotation.Nullable;

public abstract class ErrnoUtils {
    public static boolean isAccessDenied(Throwable throwable) {
        return hasAccessDeniedErrno(throwable);
    }

    private static boolean hasAccessDeniedErrno(@Nullable Throwable throwable) {
        return (throwable instanceof ErrnoException) && ((ErrnoException) throwable).errno == OsConstants.EACCES;
    }
}
