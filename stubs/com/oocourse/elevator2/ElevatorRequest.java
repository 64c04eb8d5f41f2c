// Stand-in for the programs' input/output library (com.oocourse): a request for a new elevator.
package com.oocourse.elevator2;

import java.util.regex.Matcher;

public class ElevatorRequest implements Request {
    private final String type;
    private final String elevatorId;
    private final char building;
    private final int floor;

    /** Takes the groups of ADD-building-ID-B or ADD-floor-ID-F. */
    protected ElevatorRequest(String type, Matcher matcher) {
        this.type = type;
        elevatorId = matcher.group(1);
        building = type.equals("building") ? matcher.group(2).charAt(0) : 'A';
        floor = type.equals("floor") ? Integer.parseInt(matcher.group(2)) : 1;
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
}
