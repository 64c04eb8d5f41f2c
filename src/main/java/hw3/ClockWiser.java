package hw3;

import java.util.HashMap;

/**
 * Five buildings A to E on a ring; each map gives the next building one way round, and the two
 * maps are inverses.
 */
public class ClockWiser {

    private final HashMap<Character, Character> clockWiseMap;
    private final HashMap<Character, Character> antiClockWiseMap;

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
     * Returns true to go clockwise. Counts extra hops each way and prefers clockwise on a tie;
     * from C to A clockwise takes 2 extra hops, anticlockwise 1, so false. From a building to
     * itself both loops go the whole way round, 4 and 4, so the result is true.
     */
    public boolean getDirection(char fromBuilding, char toBuilding) {
        int countClockWise = 0;
        int countAntiClockWise = 0;
        char from = fromBuilding;
        while (clockWiseMap.get(from) != toBuilding) {
            from = clockWiseMap.get(from);
            countClockWise++;
        }
        from = fromBuilding;
        while (antiClockWiseMap.get(from) != toBuilding) {
            from = antiClockWiseMap.get(from);
            countAntiClockWise++;
        }
        return countClockWise <= countAntiClockWise;
    }

    /**
     * True moves one building clockwise, false anticlockwise.
     */
    public char move(boolean direction, char fromBuilding) {
        if (direction) {
            return clockWiseMap.get(fromBuilding);
        } else {
            return antiClockWiseMap.get(fromBuilding);
        }
    }
}
