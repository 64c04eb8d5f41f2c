// Stand-in for the programs' input/output library (com.oocourse): one passenger's trip.
package com.oocourse.elevator1;

import java.util.regex.Matcher;

public class PersonRequest {
    private final int personId;
    private final char fromBuilding;
    private final int fromFloor;
    private final int toFloor;

    /** Takes the groups of ElevatorInput.PERSON. */
    protected PersonRequest(Matcher matcher) {
        personId = Integer.parseInt(matcher.group(1));
        fromBuilding = matcher.group(2).charAt(0);
        fromFloor = Integer.parseInt(matcher.group(3));
        toFloor = Integer.parseInt(matcher.group(5));
    }

    public int getPersonId() {
        return personId;
    }

    public char getFromBuilding() {
        return fromBuilding;
    }

    public int getFromFloor() {
        return fromFloor;
    }

    public int getToFloor() {
        return toFloor;
    }
}
