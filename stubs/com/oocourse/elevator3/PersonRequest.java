// Stand-in for the programs' input/output library (com.oocourse): one passenger's trip.
package com.oocourse.elevator3;

import java.util.regex.Matcher;

public class PersonRequest extends Request {
    private final int personId;
    private final char fromBuilding;
    private final int fromFloor;
    private final char toBuilding;
    private final int toFloor;

    /** Takes the groups of ElevatorInput.PERSON. */
    PersonRequest(Matcher matcher) {
        personId = Integer.parseInt(matcher.group(1));
        fromBuilding = matcher.group(2).charAt(0);
        fromFloor = Integer.parseInt(matcher.group(3));
        toBuilding = matcher.group(4).charAt(0);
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

    public char getToBuilding() {
        return toBuilding;
    }

    public int getToFloor() {
        return toFloor;
    }
}
