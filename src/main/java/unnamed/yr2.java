package unnamed;

/**
 * Exposes an object's default instance and whether it is initialized.
 */
public interface yr2 {
    xr2 getDefaultInstanceForType();

    boolean isInitialized();
}
