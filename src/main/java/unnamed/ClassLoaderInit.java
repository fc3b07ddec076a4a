/*
 * Loading this class runs StaticInitializer.init once, as part of class initialization.
 */
package unnamed;

public final class ClassLoaderInit implements Component {
    static {
        StaticInitializer.init();
    }
}
