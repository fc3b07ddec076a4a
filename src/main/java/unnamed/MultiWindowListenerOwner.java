package unnamed;

/**
 * Lets a component add and remove listeners for multi-window mode changes.
 */
public interface MultiWindowListenerOwner {
    void addOnMultiWindowModeChangedListener(MultiWindowModeListener listener);

    void removeOnMultiWindowModeChangedListener(MultiWindowModeListener listener);
}
