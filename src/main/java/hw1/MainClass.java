/*
 * Starts the output clock and creates one request queue per building. It then starts a reader
 * thread that fills them, and five elevator threads with ids 1 to 5, each serving one queue
 * directly.
 */
package hw1;

import com.oocourse.TimableOutput;

import java.util.ArrayList;

public class MainClass {
    public static void main(String[] args) {
        TimableOutput.initStartTimestamp();
        ArrayList<WaitQueue> waitQueues = new ArrayList<>();
        // One queue per building. Index i belongs to letter 'A' + i.
        for (int i = 0; i < 5; i++) {
            waitQueues.add(new WaitQueue());
        }
        RequestProducer requestProducer = new RequestProducer(waitQueues);
        (new Thread(requestProducer)).start();
        for (int i = 0; i < 5; i++) {
            Elevator elevator = new Elevator(i + 1, (char)(i + 'A'), waitQueues.get(i));
            (new Thread(elevator)).start();
        }
    }
}
