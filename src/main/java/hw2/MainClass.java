/*
 * Creates fifteen shared queues, indexes 0 to 4 for buildings A to E and 5 to 14 for floor
 * elevators, then starts the input reader. Each building then gets one elevator at floor 1 with
 * its own private queue, fed by a controller from that building's shared queue.
 */
package hw2;

import com.oocourse.TimableOutput;

import java.util.ArrayList;

public class MainClass {
    public static void main(String[] args) {
        TimableOutput.initStartTimestamp();
        ArrayList<WaitQueue> waitQueues = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            waitQueues.add(new WaitQueue());
        }
        RequestProducer requestProducer = new RequestProducer(waitQueues);
        (new Thread(requestProducer)).start();
        for (int i = 0; i < 5; i++) {
            WaitQueue waitQueue = new WaitQueue();
            Elevator elevator = new Elevator(Integer.toString(i + 1),
                    (char)(i + 'A'), 1, waitQueue, "building");
            Controller controller = new Controller(waitQueues.get(i), waitQueue);
            (new Thread(elevator)).start();
            (new Thread(controller)).start();
        }
    }
}
