/*
 * Runs hw3 with an added floor-4 elevator 7 and checks that three trips change elevators where
 * their legs meet.
 */
package hw3;

import elevator.ProgramRun;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertTrue;

class TransferTripsTest {
    @Test
    void changesElevatorsWhereTheLegsMeet() throws InterruptedException {
        String[] trips = {"1-FROM-B-4-TO-C-8", "2-FROM-C-9-TO-B-4", "3-FROM-A-3-TO-D-6"};
        // Capacity 8, speed 0.2 and switch info 6, whose bits 1 and 2 set give buildings B and C
        // only.
        List<String> events = ProgramRun.run(MainClass::main,
                "ADD-floor-7-4-8-0.2-6", trips[0], trips[1], trips[2]);
        ProgramRun.assertServed(events, trips);
        // Trip 1 rides 7 from B-4 to C-4, then 3 up; trip 3 has no floor-4 link to A or D, so it
        // changes at A-1 and D-1 using elevators 1, 6 and 4.
        assertTrue(events.containsAll(Arrays.asList("OUT-1-C-4-7", "IN-1-C-4-3",
                "OUT-2-C-4-3", "IN-2-C-4-7",
                "OUT-3-A-1-1", "IN-3-A-1-6", "OUT-3-D-1-6", "IN-3-D-1-4")), events.toString());
    }
}
