/*
 * Exposes an iterator as a queue that can only be polled, working on behalf of an item observer.
 * poll draws elements lazily and sets done once the iterator runs out, and clear sets done too.
 * dispose only raises the volatile disposed flag.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorSourceQueue implements FusionQueue {
   public final ItemObserver observer;
   public final Iterator iterator;
   public volatile boolean disposed;
   public boolean done;
   public boolean started;

   public IteratorSourceQueue(final ItemObserver observer, final Iterator iterator) {
      this.observer = observer;
      this.iterator = iterator;
   }

   @Override
   public void clear() {
      this.done = true;
   }

   @Override
   public void dispose() {
      this.disposed = true;
   }

   @Override
   public boolean isEmpty() {
      // Reports empty only after exhaustion has been seen or clear was called, so a drained
      // iterator still reads as non-empty until poll returns null.
      return this.done;
   }

   @Override
   public boolean offer(final Object o) {
      throw new UnsupportedOperationException("Should not be called");
   }

   @Override
   public Object poll() {
      if (this.done) {
         return null;
      } else {
         // The first poll takes the element without checking hasNext again
         if (this.started) {
            Iterator source = this.iterator;
            // Once hasNext is false, done is set and every later poll returns null without
            // touching the iterator.
            if (!source.hasNext()) {
               this.done = true;
               return null;
            }
         } else {
            this.started = true;
         }

         Object item = this.iterator.next();
         // A null element is rejected here rather than returned, because a null from poll means
         // the queue is empty.
         ObjectChecks.requireNonNull(item, "The iterator returned a null value");
         return item;
      }
   }
}
