/*
 * Stand-in for RxJava's SingleDoOnError/SingleDoOnSuccess operators, merged by R8 as i13: c is the
 * consumer the operator calls (package-private in RxJava); the merged ServiceCallbackHandler is the
 * operator's observer, which reads it.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

public final class i13 {
    public final Consumer c;

    public i13(Consumer c) {
        this.c = c;
    }
}
