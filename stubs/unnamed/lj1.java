/*
 * Stand-in for the R8-named observer adapter (lj1): hands each value to its function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class lj1 {
    public final Function1 function;

    public lj1(Function1 function) {
        this.function = function;
    }

    public void onChanged(Object value) {
        function.invoke(value);
    }
}
