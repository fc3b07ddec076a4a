package unnamed;

/**
 * Lookup by Class: fetch a ServiceProvider or test whether one exists.
 */
public interface ServiceRegistry {
  ServiceProvider getService(Class type);
  boolean hasService(Class type);
}
