package unnamed;

import java.util.LinkedHashSet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Immutable once built; all three fields are final.
 */
public final class DependencyHolder {
    public final WritableBody primaryDep;      // Primary dependency object
    public final Function1 secondaryDep;  // Secondary dependency
    public final Function0 factory;
    /**
     * Shared by every holder: an insertion-ordered set, with lock as a common monitor object.
     */
    public static final LinkedHashSet
            instances = new LinkedHashSet<>();
    public static final Object lock = new Object();

    // Constructor initializes the holder with primary dependency, secondary dependency, and factory function
    public DependencyHolder(WritableBody primaryDependency, Function1 secondaryDependency, Function0 subtypeFactory) {
        this.primaryDep = primaryDependency;
        this.secondaryDep = secondaryDependency;
        this.factory = subtypeFactory;
    }
}
