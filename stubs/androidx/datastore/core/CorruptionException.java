/*
 * Stand-in for androidx.datastore.core.CorruptionException (DataStore is not on the class path): the
 * error a DataStore serializer raises for data it can't read. RouteQueryMapper case 10 catches it.
 */
package androidx.datastore.core;

import java.io.IOException;

public class CorruptionException extends IOException {
    public CorruptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
