/*
 * Ties a registrar entry to a lifecycle: attach registers the config's provider under the tag and
 * starts observing, while ON_DESTROY clears the flag and stops observing so a later attach is
 * accepted. A second attach while attached only logs an error.
 */
package unnamed;

public final class LifecycleAttachment implements LifecycleEventObserver, AutoCloseable {
  public final String tag;
  public final RegistryConfig config;
  public boolean attached;

  public LifecycleAttachment(String tag, RegistryConfig config) {
    this.tag = tag;
    this.config = config;
  }

  @Override
  public final void onStateChanged(LifecycleSource owner, LifecycleEvent event) {
    if (event == LifecycleEvent.ON_DESTROY) {
      this.attached = false;
      // The registrar entry is left in place; only the observer is removed.
      owner.getLifecycle().removeObserver(this);
    }
  }

  @Override
  public final void close() {
  }

  public final void attach(ComponentRegistrar registrar, LifecycleOwner lifecycle) {
    // getClass throws NullPointerException on a null argument before any state changes.
    registrar.getClass();
    lifecycle.getClass();
    if (!this.attached) {
      this.attached = true;
      lifecycle.addObserver(this);
      registrar.register(tag, (ComponentValue) this.config.state.provider);
    } else {
      ErrorLogger.error("Already attached to lifecycleOwner");
    }
  }
}
