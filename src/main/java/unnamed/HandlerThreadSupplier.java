/*
 * Supplies a new, unstarted HandlerThread named from the thread number. Mode 0 uses the async
 * adapter prefix and any other mode uses the queueing-thread prefix. Each get call creates a fresh
 * thread.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadSupplier implements ObjectSupplier {

  public final int mode;

  public final int threadNumber;

  public HandlerThreadSupplier(int threadNumber, int mode) {
    this.mode = mode;
    this.threadNumber = threadNumber;
  }

  @Override
  public final Object get() {
    switch (this.mode) {
      case 0: {
        String name = ThreadNameFormatter.format(this.threadNumber, "ExoPlayer:MediaCodecAsyncAdapter:");
        return new HandlerThread(name);
      }
      default: {
        String name = ThreadNameFormatter.format(this.threadNumber, "ExoPlayer:MediaCodecQueueingThread:");
        return new HandlerThread(name);
      }
    }
  }
}
