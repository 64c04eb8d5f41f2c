// Stand-in for the programs' input/output library (com.oocourse): one passenger's trip, which may
// change building.
package com.oocourse.elevator2;

import java.util.regex.Matcher;

public class PersonRequest extends com.oocourse.elevator1.PersonRequest implements Request {
    private final char toBuilding;

    /** Takes the groups of ElevatorInput.PERSON. */
    protected PersonRequest(Matcher matcher) {
        super(matcher);
        toBuilding = matcher.group(4).charAt(0);
    }

    public char getToBuilding() {
        return toBuilding;
    }
}
