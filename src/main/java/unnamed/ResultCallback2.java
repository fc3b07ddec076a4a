package unnamed;

/** Callback invoked with a result. */
public interface ResultCallback2 {
    /**
     * Single-method interface, so it can be implemented with a lambda.
     */
    void onResult(CallbackResult result);
}
