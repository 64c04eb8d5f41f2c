/*
 * Checks that hw3 delivers a trip inside building C and one from B to E on floor 1, with no
 * elevator added.
 */
package hw3;

import elevator.ProgramRun;
import org.junit.jupiter.api.Test;

class DirectTripsTest {
    @Test
    void deliversInOneBuildingAndAcrossFloorOne() throws InterruptedException {
        String[] trips = {"1-FROM-C-2-TO-C-6", "2-FROM-B-1-TO-E-1"};
        ProgramRun.assertServed(ProgramRun.run(MainClass::main, trips), trips);
    }
}
