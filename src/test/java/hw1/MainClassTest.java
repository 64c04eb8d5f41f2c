/*
 * Runs hw1 on nine trips and checks that each is delivered with the door and boarding events in
 * order.
 */
package hw1;

import elevator.ProgramRun;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class MainClassTest {
    @Test
    void deliversTripsUpAndDownAndKeepsSixAboard() throws InterruptedException {
        String[] trips = {"1-FROM-A-2-TO-A-7", "2-FROM-B-9-TO-B-3",
                "11-FROM-A-3-TO-A-8", "12-FROM-A-3-TO-A-8", "13-FROM-A-3-TO-A-8", "14-FROM-A-3-TO-A-8",
                "15-FROM-A-3-TO-A-8", "16-FROM-A-3-TO-A-8", "17-FROM-A-3-TO-A-8"};
        List<String> events = ProgramRun.run(MainClass::main, trips);
        // The peak must be exactly 6, so the seven people waiting at A-3 cannot all ride at once,
        // yet one car must fill up.
        assertEquals(6, ProgramRun.assertServed(events, trips));
    }
}
