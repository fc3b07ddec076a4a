/*
 * Runs one of several callbacks chosen by kind. Kind 0 passes the first argument as a Throwable to
 * a SingleArgFunction, kind 1 clears a MutexLock's owner and unlocks it, and any other kind
 * releases a PermitPool. Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

public final class Invoker implements ScopeHandle {
    public final int kind;
    public final Object target;

    /**
     * Fixes kind 1 for a MutexLock target. The LockRequest argument is not stored.
     */
    public Invoker(MutexLock target, LockRequest ignored) {
        this.kind = 1;
        this.target = target;
    }

    public Invoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only kind 0 reads an argument, and only the first; obj2 and obj3 are ignored by all
        // branches.
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                ((SingleArgFunction) this.target).invoke(th);
                return UnitValue.INSTANCE;
            case 1:
                MutexLock mutex = (MutexLock) this.target;
                MutexLock.OWNER.set(mutex, null);
                mutex.unlock(null);
                return UnitValue.INSTANCE;
            default:
                PermitPool pool = (PermitPool) this.target;
                pool.release();
                return UnitValue.INSTANCE;
        }
    }
}
