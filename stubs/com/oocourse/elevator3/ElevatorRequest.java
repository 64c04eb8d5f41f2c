// Stand-in for the programs' input/output library (com.oocourse): a request for a new elevator
// with its own capacity and speed.
package com.oocourse.elevator3;

import java.util.regex.Matcher;

public class ElevatorRequest extends com.oocourse.elevator2.ElevatorRequest implements Request {
    private final int capacity;
    private final double speed;
    private final int switchInfo;

    /**
     * Takes the groups of ADD-building-ID-B-CAPACITY-SPEED or
     * ADD-floor-ID-F-CAPACITY-SPEED-SWITCHINFO.
     */
    ElevatorRequest(String type, Matcher matcher) {
        super(type, matcher);
        capacity = Integer.parseInt(matcher.group(3));
        speed = Double.parseDouble(matcher.group(4));
        switchInfo = type.equals("floor") ? Integer.parseInt(matcher.group(5)) : 0;
    }

    public int getCapacity() {
        return capacity;
    }

    /** Seconds per floor or per building. */
    public double getSpeed() {
        return speed;
    }

    /** Bit b set means the elevator reaches building 'A' + b. */
    public int getSwitchInfo() {
        return switchInfo;
    }
}
