/*
 * Moves one elevator's work from a shared queue into that elevator's private queue, one entry at a
 * time, and only entries whose flag is 1. Several controllers can share one shared queue, so all
 * access happens under its monitor. Once the shared queue is ended and empty, the private queue is
 * closed so the elevator thread can stop.
 */
package hw3;

public class Controller implements Runnable {

    private WaitQueue totalWaitQueue;
    private WaitQueue selfWaitQueue;

    public Controller(WaitQueue totalWaitQueue,
                      WaitQueue selfWaitQueue) {
        this.totalWaitQueue = totalWaitQueue;
        this.selfWaitQueue = selfWaitQueue;
    }

    public void run() {
        while (true) {
            synchronized (totalWaitQueue) {
                if (totalWaitQueue.isEmpty() && totalWaitQueue.isEnd()) {
                    synchronized (selfWaitQueue) {
                        selfWaitQueue.close();
                        selfWaitQueue.notifyAll();
                    }
                    return;
                } else {
                    if (totalWaitQueue.needWait()) {
                        try {
                            totalWaitQueue.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Checked again after waking, because another controller on the same shared
                    // queue may have taken the ready entry first, or the wake-up came from a close
                    // or from adding a flag-0 entry.
                    if (!totalWaitQueue.needWait()) {
                        MyRequest person = totalWaitQueue.getHeader();
                        totalWaitQueue.remove(person);
                        synchronized (selfWaitQueue) {
                            selfWaitQueue.addPerson(person);
                            selfWaitQueue.notifyAll();
                        }
                    }
                    // Wakes the other controllers on this queue so they re-check it after this one
                    // has taken an entry.
                    totalWaitQueue.notifyAll();
                }
            }
        }
    }

}
