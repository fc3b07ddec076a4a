/*
 * Holds a single shared ProgressDialogUtil instance, created once at class load.
 */
package unnamed;

/** Default values. */
public abstract class Defaults {

    public static final ProgressDialogUtil DEFAULT_LIMITS = new ProgressDialogUtil(25);

}
