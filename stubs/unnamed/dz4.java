/*
 * Stand-in for the ads SDK's error record (R8 name `dz4`): c gives the record a failure is noted
 * in, and s is its list of noted messages. ResultKt.kt's parseAdSize notes why an ad size could not
 * be read. One record serves the process.
 */
package unnamed;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

public final class dz4 {
    private static final dz4 RECORD = new dz4();

    public final List<String> s = Collections.synchronizedList(new ArrayList<>());

    private dz4() {
    }

    public static dz4 c(Throwable failure) {
        return RECORD;
    }
}
