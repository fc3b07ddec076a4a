/*
 * Forwards listener callbacks to a delegate through task objects. While closed is false, each
 * callback is queued in pendingTasks; once it is true, tasks run at once on the calling thread.
 * When closed is already set, onEnd and onMessage skip the task object and call the delegate
 * directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BufferedListener implements EventListener {
  public final EventListener delegate;
  public volatile boolean closed;
  public List pendingTasks = new ArrayList<>();

  public BufferedListener(EventListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onEnd() {
    if (closed) {
      delegate.onEnd();
      return;
    }
    runOrQueue(new DnsName(this, 4));
  }

  @Override
  public final void onHeaders(final HeaderBlock headers, final StreamFlags flags, final MetadataMap metadata) {
    runOrQueue(new CallbackRunnable(this, headers, flags, metadata, 2));
  }

  public final void runOrQueue(Runnable task) {
    // The lock makes the closed check and the add one atomic step, while the task itself runs
    // outside the lock.
    synchronized (this) {
      if (!closed) {
        pendingTasks.add(task);
        return;
      }
    }
    task.run();
  }

  @Override
  public final void onReady(final MetadataMap metadata) {
    runOrQueue(new BoundRunnable(18, this, metadata));
  }

  @Override
  public final void onMessage(final MessageProducer message) {
    if (closed) {
      delegate.onMessage(message);
      return;
    }
    runOrQueue(new BoundRunnable(17, this, message));
  }
}
