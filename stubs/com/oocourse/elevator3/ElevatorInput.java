// Stand-in for the programs' input/output library (com.oocourse): reads passenger requests and
// elevator requests with capacity, speed and switch info.
package com.oocourse.elevator3;

import com.oocourse.RequestReader;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ElevatorInput {
    /** ID-FROM-B-F-TO-B-F: a positive id, buildings A to E, floors 1 to 10, two different places. */
    private static final Pattern PERSON = Pattern.compile(
            "([1-9]\\d{0,8})-FROM-([A-E])-(10|[1-9])-TO-(?!\\2-\\3$)([A-E])-(10|[1-9])");
    /** Capacity 1 to 99, speed in seconds, switch info 1 to 31. */
    private static final Pattern BUILDING = Pattern.compile(
            "ADD-building-([1-9]\\d{0,8})-([A-E])-([1-9]\\d?)-(\\d{1,3}(?:\\.\\d+)?)");
    private static final Pattern FLOOR = Pattern.compile(
            "ADD-floor-([1-9]\\d{0,8})-(10|[1-9])-([1-9]\\d?)-(\\d{1,3}(?:\\.\\d+)?)-([1-9]|[12]\\d|3[01])");

    private final RequestReader reader;

    public ElevatorInput(InputStream inputStream) {
        reader = new RequestReader(inputStream);
    }

    /** The next request, or null once input ends. */
    public Request nextRequest() {
        Matcher matcher = reader.next(PERSON, BUILDING, FLOOR);
        if (matcher == null) {
            return null;
        } else if (matcher.pattern() == BUILDING) {
            return new ElevatorRequest("building", matcher);
        } else if (matcher.pattern() == FLOOR) {
            return new ElevatorRequest("floor", matcher);
        }
        return new PersonRequest(matcher);
    }
}
