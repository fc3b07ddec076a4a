/*
 * Stand-in for a library's channel of call results: it keeps each result it accepts, in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ResultChannel implements ResultSink {
    public final List<CallResult> results = new ArrayList<>();

    public void accept(CallResult result) {
        results.add(result);
    }
}
