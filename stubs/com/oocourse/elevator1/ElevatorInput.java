// Stand-in for the programs' input/output library (com.oocourse): reads passenger requests.
package com.oocourse.elevator1;

import com.oocourse.RequestReader;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ElevatorInput {
    /** ID-FROM-B-F-TO-B-F within one building: a positive id, building A to E, floors 1 to 10. */
    private static final Pattern PERSON = Pattern.compile(
            "([1-9]\\d{0,8})-FROM-([A-E])-(10|[1-9])-TO-(\\2)-(?!\\3$)(10|[1-9])");

    private final RequestReader reader;

    public ElevatorInput(InputStream inputStream) {
        reader = new RequestReader(inputStream);
    }

    /** The next passenger request, or null once input ends. */
    public PersonRequest nextPersonRequest() {
        Matcher matcher = reader.next(PERSON);
        return matcher == null ? null : new PersonRequest(matcher);
    }
}
