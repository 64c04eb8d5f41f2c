/*
 * Feeds six trips to hw3's RequestProducer on standard input, then reads every queue to check how
 * each trip was split into legs and which legs are ready.
 */
package hw3;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class RequestProducerTest {
    /**
     * With only the starting elevators, floor 1 is the one linked floor: each leg goes to its
     * building's queue (0 to 4) or floor's queue (5 to 14), later legs with flag 0.
     */
    @Test
    void splitsTripsIntoLegsOnTheirQueues() {
        ArrayList<WaitQueue> waitQueues = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            waitQueues.add(new WaitQueue());
        }
        // System.in is swapped before the producer is built and restored in finally, so a failing
        // run still gives later tests the real input.
        InputStream in = System.in;
        System.setIn(new ByteArrayInputStream(String.join("\n", "1-FROM-C-2-TO-C-6",
                "2-FROM-B-1-TO-E-1", "3-FROM-A-1-TO-D-7", "4-FROM-E-6-TO-B-1",
                "5-FROM-A-3-TO-D-9", "6-FROM-B-4-TO-C-4").getBytes(StandardCharsets.UTF_8)));
        try {
            // run is called on this thread rather than started, so every leg is queued once it
            // returns after the sixth line.
            new RequestProducer(waitQueues).run();
        } finally {
            System.setIn(in);
        }
        List<String> legs = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            WaitQueue waitQueue = waitQueues.get(i);
            // Queues are read in index order and each queue from position 0, so the expected list
            // also fixes the order of legs within a queue.
            for (int j = 0; j < waitQueue.getLength(); j++) {
                MyRequest leg = waitQueue.getPerson(j);
                legs.add(i + ":" + leg.getPersonId() + " " + leg.getFromBuilding() + leg.getFromFloor()
                        + ">" + leg.getToBuilding() + leg.getToFloor() + " " + leg.getFlag());
            }
        }
        // Trip 5 (A3 to D9) becomes A3>A1 on queue 0, which is ready, then A1>D1 on queue 5 and
        // D1>D9 on queue 3, both waiting; trip 3 starts on floor 1, so its first leg, A1>D1, is
        // the ready one.
        assertEquals(Arrays.asList("0:5 A3>A1 1", "1:6 B4>B1 1", "2:1 C2>C6 1", "2:6 C1>C4 0",
                "3:3 D1>D7 0", "3:5 D1>D9 0", "4:4 E6>E1 1",
                "5:2 B1>E1 1", "5:3 A1>D1 1", "5:4 E1>B1 0", "5:5 A1>D1 0", "5:6 B1>C1 0"), legs);
    }
}
