// Stand-in for the programs' input/output library (com.oocourse): one passenger's trip.
package com.oocourse.elevator3;

import java.util.regex.Matcher;

public class PersonRequest extends com.oocourse.elevator2.PersonRequest implements Request {
    /** Takes the groups of ElevatorInput.PERSON. */
    PersonRequest(Matcher matcher) {
        super(matcher);
    }
}
