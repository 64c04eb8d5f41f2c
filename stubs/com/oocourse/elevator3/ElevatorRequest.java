// Stand-in for the programs' input/output library (com.oocourse): a request for a new elevator
// with its own capacity and speed.
package com.oocourse.elevator3;

import java.util.regex.Matcher;

public class ElevatorRequest extends Request {
    private final String type;
    private final String elevatorId;
    private final char building;
    private final int floor;
    private final int capacity;
    private final double speed;
    private final int switchInfo;

    /**
     * Takes the groups of ADD-building-ID-B-CAPACITY-SPEED or
     * ADD-floor-ID-F-CAPACITY-SPEED-SWITCHINFO.
     */
    ElevatorRequest(String type, Matcher matcher) {
        this.type = type;
        elevatorId = matcher.group(1);
        building = type.equals("building") ? matcher.group(2).charAt(0) : 'A';
        floor = type.equals("floor") ? Integer.parseInt(matcher.group(2)) : 1;
        capacity = Integer.parseInt(matcher.group(3));
        speed = Double.parseDouble(matcher.group(4));
        switchInfo = type.equals("floor") ? Integer.parseInt(matcher.group(5)) : 0;
    }

    /** "building" for a vertical elevator, "floor" for a horizontal one. */
    public String getType() {
        return type;
    }

    public String getElevatorId() {
        return elevatorId;
    }

    public char getBuilding() {
        return building;
    }

    public int getFloor() {
        return floor;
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
