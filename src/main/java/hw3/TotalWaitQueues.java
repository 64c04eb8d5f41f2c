/*
 * Gives one process-wide list of the 15 shared queues, used by RequestProducer and by elevators
 * when they release next legs.
 */
package hw3;

import java.util.ArrayList;

public class TotalWaitQueues {
    /**
     * Being volatile lets the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile TotalWaitQueues instance = null;
    private ArrayList<WaitQueue> waitQueues;

    public ArrayList<WaitQueue> getWaitQueues() {
        return waitQueues;
    }

    private TotalWaitQueues() {
        this.waitQueues = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            waitQueues.add(new WaitQueue());
        }
    }

    public static TotalWaitQueues getInstance() {
        if (instance == null) {
            synchronized (TotalWaitQueues.class) {
                if (instance == null) {
                    instance = new TotalWaitQueues();
                }
            }
        }
        return instance;
    }
}
