/*
 * Adapts several observer shapes to LifecycleEventObserver through a type tag that decides how
 * target and data are cast. Tag 0 forwards each concrete event to a FullLifecycleObserver, then to
 * an optional chained observer. Tag 1 is one-shot: on ON_START it unsubscribes and cancels a
 * Cancellable. Tag 2 toggles an ActiveStateListener and detaches on ON_DESTROY. Any other tag runs
 * the observer's cached per-class callback lists.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final int type;
    public final Object target;
    public final Object data;

        
	/**
	 * Uses tag 3 and looks up callback info for the observer's class in the shared cache, building
	 * it through createInfo on a miss.
	 */
	public LifecycleObserverAdapter(
		LifecycleObserver observer) {
        this.type = 3;
		this.target = observer;
        ObserverInfoCache classesInfo = ObserverInfoCache.INSTANCE;
		Class<?> clazz = target.getClass();
        ObserverCallbackInfo info = (ObserverCallbackInfo) classesInfo.handlers.get(clazz);
        this.data = info == null ? classesInfo.createInfo(clazz, null) : info;
	}
	
    /**
     * The caller must pair target and data with what the tag expects, or dispatch fails with a
     * ClassCastException.
     */
    public LifecycleObserverAdapter(final int type, final Object target, final Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }


    @Override
    public final void onStateChanged(
    final LifecycleSource source, final LifecycleEvent event) {
        final int type = this.type;
        final Object target = this.target;
        final Object data = this.data;
        switch (type) {
            case 0: {
                final FullLifecycleObserver observer = (FullLifecycleObserver) target;
                switch (event) {
                    case ON_CREATE: {
                        observer.onCreate(source);
                        break;
                    }

                    case ON_DESTROY: {
                        observer.onDestroy(source);
                        break;
                    }

                    case ON_PAUSE: {
                        observer.onPause(source);
                        break;
                    }

                    case ON_RESUME: {
                        observer.onResume(source);
                        break;
                    }

                    case ON_START: {
                        observer.onStart(source);
                        break;
                    }

                    case ON_STOP: {
                        observer.onStop(source);
                        break;
                    }

                    // ON_ANY is only a matching key for callbacks; receiving it as a real event is
                    // rejected, and the return skips the chained observer.
                    case ON_ANY: {
                        ArgumentChecks.reject("ON_ANY must not been send by anybody");
                        return;
                    }

                    default: {
                        ExhaustiveEventGuard.unreachable();
                        return;
                    }
                }
                // Reached only through a break after a concrete callback, so the chained observer
                // sees the same event after the full observer.
                final LifecycleEventObserver next =
                    (LifecycleEventObserver) data;
                if (next != null) {
                    next.onStateChanged(source, event);
                }
                return;
            }

            case 1: {
                // Removing itself before cancelling ensures no later event reaches this adapter;
                // all other events are ignored.
                if (event == LifecycleEvent.ON_START) {
                    ((ObservableLifecycle) target).removeObserver(this);
                    ((Cancellable) data).cancel();
                }
                return;
            }

            case 2: {
                final ActiveStateListener listener = (ActiveStateListener) target;
                switch (event) {
                    case ON_STOP: {
                        listener.setActive(false);
                        return;
                    }

                    case ON_START: {
                        listener.setActive(true);
                        return;
                    }

                    // Releases the listener, then unsubscribes from the lifecycle kept in data.
                    // ON_CREATE, ON_PAUSE and ON_RESUME do nothing.
                    case ON_DESTROY: {
                        listener.release();
                        ((ObservableLifecycle) data).removeObserver(this);
                        break;
                    }
                }
                return;
            }
        }
        // Path for tag 3 and any unknown tag; data must be ObserverCallbackInfo here.
        final ObserverCallbackInfo info = (ObserverCallbackInfo) data;
        final LifecycleObserver observer = (LifecycleObserver) target;
        final HashMap handlers = info.handlers;
        // Handlers for the specific event run first, then those registered for ON_ANY, both with
        // the real event.
        ObserverCallbackInfo.invokeCallbacks((List) handlers.get(event), source, event, observer);
        ObserverCallbackInfo.invokeCallbacks((List) handlers.get(LifecycleEvent.ON_ANY), source, event, observer);
    }

    /**
     * options is not stored; the lifecycle goes into data so ON_DESTROY can remove this adapter.
     */
    public LifecycleObserverAdapter(final ActiveStateListener listener, final ActiveStateOptions options, final ObservableLifecycle lifecycle) {
        this.type = 2;
        this.target = listener;
        this.data = lifecycle;
    }
}
