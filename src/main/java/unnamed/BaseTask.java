/*
 * Abstract base type that adds nothing to ExceptionCatcher but a name.
 */
package unnamed;

public abstract class BaseTask extends ExceptionCatcher {}
