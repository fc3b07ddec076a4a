package unnamed;

public interface LifecycleObserverHolder {
    /**
     * Receives the activity whose lifecycle is being observed.
     */
    void onLifecycleOwner(BaseActivity baseActivity);
}
