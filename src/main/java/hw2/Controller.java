/*
 * Feeds one elevator's private queue from a shared queue, moving requests one at a time in arrival
 * order. Several controllers can drain the same shared queue, so whichever takes the lock first
 * gets the head request. When the shared queue is closed and empty, it closes the private queue so
 * the elevator can stop.
 */
package hw2;

import com.oocourse.elevator2.PersonRequest;

public class Controller implements Runnable {
    private WaitQueue totalWaitQueue;
    private WaitQueue selfWaitQueue;

    public Controller(WaitQueue totalWaitQueue, WaitQueue selfWaitQueue) {
        this.totalWaitQueue = totalWaitQueue;
        this.selfWaitQueue = selfWaitQueue;
    }

    @Override
    public void run() {
        while (true) {
            synchronized (totalWaitQueue) {
                if (totalWaitQueue.isEmpty() && totalWaitQueue.isEnd()) {
                    break;
                } else {
                    if (totalWaitQueue.isEmpty()) {
                        try {
                            // After waking, the queue may still be empty because another
                            // controller took the request or the queue was closed, hence the
                            // recheck below.
                            totalWaitQueue.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    if (!totalWaitQueue.isEmpty()) {
                        PersonRequest person = totalWaitQueue.getHeader();
                        totalWaitQueue.remove(person);
                        // The shared lock is held while taking the private one; elevators lock
                        // only their own queue, so locks are taken shared first, then private.
                        synchronized (selfWaitQueue) {
                            selfWaitQueue.addPerson(person);
                            selfWaitQueue.notifyAll();
                        }
                    }
                    totalWaitQueue.notifyAll();
                }
            }
        }
        synchronized (selfWaitQueue) {
            selfWaitQueue.close();
            selfWaitQueue.notifyAll();
        }
    }
}
