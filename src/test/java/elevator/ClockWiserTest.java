/*
 * Checks that the hw2 and hw3 ring helpers agree on which way round buildings A to E is shorter,
 * and on one step each way across the wrap between E and A.
 */
package elevator;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** hw2 and hw3 each have a ClockWiser of their own. */
class ClockWiserTest {
    @Test
    void takesTheShorterWayRoundTheRing() {
        hw2.ClockWiser hw2 = new hw2.ClockWiser();
        hw3.ClockWiser hw3 = new hw3.ClockWiser();
        // A to C is two steps forward (A, B, C) against three back, so both must give true; A to D
        // is three forward against two back, so both must give false.
        assertTrue(hw2.getDirection('A', 'C') && hw3.getDirection('A', 'C'));
        assertFalse(hw2.getDirection('A', 'D') || hw3.getDirection('A', 'D'));
        // D to A wraps forward through E in two steps, so true; C to A takes three steps forward,
        // so false.
        assertTrue(hw2.getDirection('D', 'A') && hw3.getDirection('D', 'A'));
        assertFalse(hw2.getDirection('C', 'A') || hw3.getDirection('C', 'A'));
    }

    @Test
    void movesOneBuildingEachWay() {
        hw2.ClockWiser hw2 = new hw2.ClockWiser();
        hw3.ClockWiser hw3 = new hw3.ClockWiser();
        // These are the wrap cases: forward from E must give A, and backward from A must give E.
        assertEquals('A', hw2.move(true, 'E'));
        assertEquals('E', hw2.move(false, 'A'));
        assertEquals('A', hw3.move(true, 'E'));
        assertEquals('E', hw3.move(false, 'A'));
    }
}
