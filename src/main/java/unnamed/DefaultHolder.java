/*
 * Registers DefaultScope.INSTANCE with Registry under 3 once at class load, then exposes it.
 */
package unnamed;

public abstract class DefaultHolder {
  public static final ScopeHandle defaultInstance;

  static {
    DefaultScope instance = DefaultScope.INSTANCE;
    Registry.register(3, instance);
    defaultInstance = instance;
  }
}
