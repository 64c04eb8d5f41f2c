/*
 * Starts the output clock, the request reader and six elevators. Elevators 1 to 5 are vertical,
 * one per building A to E, starting at floor 1. Elevator 6 is horizontal on floor 1 and links all
 * five buildings, with mask 0x1f.
 */
package hw3;

import com.oocourse.TimableOutput;

import java.util.ArrayList;

public class MainClass {
    public static void main(String[] args) {
        TimableOutput.initStartTimestamp();
        ArrayList<WaitQueue> waitQueues = TotalWaitQueues
                .getInstance().getWaitQueues();
        RequestProducer requestProducer = new RequestProducer(waitQueues);
        new Thread(requestProducer).start();
        for (int i = 0; i < 5; i++) {
            requestProducer.setNewElevator(Integer.toString(i + 1),
                    (char) ('A' + i), 1,
                    waitQueues.get(i), "building", 0.6, 8, 0);
        }
        requestProducer.setNewElevator(Integer.toString(6),
                'A', 1, waitQueues.get(5),
                "floor", 0.6, 8, 0x1f);
    }
}
