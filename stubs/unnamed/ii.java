/*
 * Stand-in for okio's AsyncTimeout watchdog thread (R8 name `ii`): under the lock it takes the next
 * fired timeout (ResultKt.kt's takeNextTimeout) and tells it; it ends when the queue stays idle
 * (takeNextTimeout hands back the head sentinel li.i).
 */
package unnamed;

final class ii extends Thread {
    ii(String name) {
        super(name);
    }

    @Override
    public void run() {
        while (true) {
            li timedOut;
            li.j.lock();
            try {
                timedOut = ResultKtKt.takeNextTimeout();
                if (timedOut == li.i) {
                    li.i = null;
                    return;
                }
            } catch (InterruptedException ignored) {
                continue;
            } finally {
                li.j.unlock();
            }
            if (timedOut != null) {
                timedOut.timedOut();
            }
        }
    }
}
