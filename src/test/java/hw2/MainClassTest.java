/*
 * Runs hw2 with an elevator-adding line ahead of the trips and checks that every trip is
 * delivered.
 */
package hw2;

import elevator.ProgramRun;
import org.junit.jupiter.api.Test;

import java.util.List;

class MainClassTest {
    @Test
    void deliversInABuildingWithAnAddedElevator() throws InterruptedException {
        // One trip goes up, one goes down and one starts between the other two, all in building B,
        // the building the added elevator 7 names.
        String[] trips = {"1-FROM-B-1-TO-B-5", "2-FROM-B-6-TO-B-2", "3-FROM-B-3-TO-B-9"};
        List<String> events = ProgramRun.run(MainClass::main,
                "ADD-building-7-B", trips[0], trips[1], trips[2]);
        ProgramRun.assertServed(events, trips);
    }

    @Test
    void deliversRoundTheRingWithAnAddedFloorElevator() throws InterruptedException {
        // Each trip keeps floor 2 and changes building, which is the floor that ADD-floor-7-2
        // names; trip 5 goes from E to B.
        String[] trips = {"4-FROM-A-2-TO-C-2", "5-FROM-E-2-TO-B-2", "6-FROM-D-2-TO-C-2"};
        List<String> events = ProgramRun.run(MainClass::main,
                "ADD-floor-7-2", trips[0], trips[1], trips[2]);
        ProgramRun.assertServed(events, trips);
    }
}
