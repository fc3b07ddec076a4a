/*
 * Exposes one SharedRegistry, created at class initialization, through a static field.
 */
package unnamed;

public abstract class Constants {
    public static final SharedRegistry instance = new SharedRegistry();
}
