/*
 * Stand-ins for library internals (merged into the app under invented names, their library unknown
 * or unserved) that DispatchRunnable2 names in its library cases 2, 3, 4, 20, 21, 22 and 28. Nothing
 * in the app makes these; each holds only the members those cases call, and does the plain job its
 * name says.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

/** A listener of updates (case 2). */
interface UpdateListener {
    void onUpdate(UpdateEvent event);
}

/** An update (case 2). */
class UpdateEvent {
}

/** An HTTP engine's listener of finished requests (case 3). */
interface RequestFinishedListener {
    void onRequestFinished(RequestInfo info);
}

/** A finished request's information (case 3). */
class RequestInfo {
}

/** Counts the tasks still running (case 4). */
class TaskTracker {
    int running;

    synchronized void onTaskFinished() {
        running--;
    }
}

/** Keeps a view inside a rectangle (case 20). */
class BoundsUpdater {
    /** Lays the view out in the rectangle. */
    static void updateBounds(Rect rect, View view) {
        view.layout(rect.left, rect.top, rect.right, rect.bottom);
    }
}

/** The transition effect of a fragment operation; a() marks it complete (case 21). */
class TransitionEffect {
    boolean completed;

    void a() {
        completed = true;
    }
}

/** A future whose value or failure is set once (case 22). */
interface SettableResult {
    boolean set(Object value);

    boolean setException(Throwable throwable);
}

/** A future of a callable's result (case 22). */
class CallableTask implements SettableResult {
    Object value;
    Throwable failure;
    boolean done;

    @Override
    public synchronized boolean set(Object value) {
        if (done) {
            return false;
        }
        this.value = value;
        done = true;
        return true;
    }

    @Override
    public synchronized boolean setException(Throwable throwable) {
        if (done) {
            return false;
        }
        this.failure = throwable;
        done = true;
        return true;
    }
}

/** Takes content events (case 28). */
interface ContentController {
    void onContentEvent(ContentEvent event);
}

/** A content event (case 28). */
class ContentEvent {
}
