/*
 * Stand-in name for Kotlin's KotlinNothingValueException (R8 names it o70): what a compiled
 * coroutine body throws when a call typed Nothing (a StateFlow's collect) returns after all
 * (ImportFlowCollector). The class is internal to the standard library and final, so Kotlin code
 * can't name it; this Java class makes the real one and adds nothing.
 */
package unnamed;

import kotlin.KotlinNothingValueException;

public final class o70 {
    private o70() {
    }

    public static RuntimeException create() {
        return new KotlinNothingValueException();
    }
}
