/*
 * Models the five buildings A to E as a ring and answers two questions: which way round is
 * shorter, and which building comes next in a given direction.
 */
package hw2;

import java.util.HashMap;

public class ClockWiser {
    private HashMap<Character, Character> clockWiseMap;
    private HashMap<Character, Character> antiClockWiseMap;

    public ClockWiser() {
        clockWiseMap = new HashMap<>();
        initClockWiseMap();
        antiClockWiseMap = new HashMap<>();
        initAntiClockWiseMap();
    }

    private void initClockWiseMap() {
        clockWiseMap.put('A', 'B');
        clockWiseMap.put('B', 'C');
        clockWiseMap.put('C', 'D');
        clockWiseMap.put('D', 'E');
        clockWiseMap.put('E', 'A');
    }

    private void initAntiClockWiseMap() {
        antiClockWiseMap.put('A', 'E');
        antiClockWiseMap.put('B', 'A');
        antiClockWiseMap.put('C', 'B');
        antiClockWiseMap.put('D', 'C');
        antiClockWiseMap.put('E', 'D');
    }

    /**
     * Counts the extra hops each way before the next building is the target: from A to C that is 1
     * clockwise (B) and 2 anticlockwise (E, D), so clockwise wins. Ties go clockwise, including
     * from == to, where both counts are 4.
     */
    public boolean getDirection(char fromBuilding, char toBuilding) {
        int countClockWise = 0;
        int countAntiClockWise = 0;
        char from = fromBuilding;
        // The map returns a Character, which is unboxed for this comparison, so values rather than
        // objects are compared.
        while (clockWiseMap.get(from) != toBuilding) {
            from = clockWiseMap.get(from);
            countClockWise++;
        }
        from = fromBuilding;
        while (antiClockWiseMap.get(from) != toBuilding) {
            from = antiClockWiseMap.get(from);
            countAntiClockWise++;
        }
        return countClockWise <= countAntiClockWise;    // true -> clockwise, false -> anticlockwise
    }

    public char move(boolean direction, char fromBuilding) {
        if (direction) {
            return clockWiseMap.get(fromBuilding);
        } else {
            return antiClockWiseMap.get(fromBuilding);
        }
    }
}
