package elevator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs a program's main as a user does and checks what it printed.
 */
public final class ProgramRun {
    private ProgramRun() {
    }

    /**
     * Gives main the lines as standard input, waits until every thread it started has ended, and
     * returns the printed events without their time stamps.
     */
    public static List<String> run(Consumer<String[]> main, String... lines) throws InterruptedException {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The lines are joined with no trailing newline, so the last request is followed directly
        // by end of input.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true));
        // Threads join their parent's group by default, so this group holds main's thread and
        // every thread it starts. A count of 0 means the whole program has ended.
        ThreadGroup program = new ThreadGroup("program");
        try {
            new Thread(program, () -> main.accept(new String[0])).start();
            // Waits at most 60 s, polling every 50 ms, so a program that never ends fails the test
            // instead of hanging it.
            long deadline = System.currentTimeMillis() + 60000;
            while (program.activeCount() > 0) {
                assertTrue(System.currentTimeMillis() < deadline, "the program did not end");
                Thread.sleep(50);
            }
        } finally {
            // Restored even when the wait fails, so later tests read and print as usual.
            System.setIn(in);
            System.setOut(out);
        }
        List<String> events = new ArrayList<>();
        for (String line : new String(printed.toByteArray(), StandardCharsets.UTF_8).split("\n")) {
            // Strips a leading stamp such as "[1.2345]", which turns "[1.2345]OPEN-A-3-1" into
            // "OPEN-A-3-1".
            events.add(line.replaceFirst("^\\[\\d+\\.\\d{4}]", ""));
        }
        return events;
    }

    /**
     * Checks that each OPEN is followed by its CLOSE at the same stop, with IN and OUT only in
     * between, and that each trip ID-FROM-B-F-TO-B-F is served: IN where they wait, IN and OUT
     * alternating, each IN where the last OUT was, the last OUT at the destination. Returns the
     * most people aboard one elevator at once.
     */
    public static int assertServed(List<String> events, String... trips) {
        // openAt maps an elevator to the stop its doors are open at. riding maps a person to their
        // elevator. placeOf holds each person's current building-floor.
        Map<String, String> openAt = new HashMap<>();
        Map<String, Integer> aboard = new HashMap<>();
        Map<String, String> placeOf = new HashMap<>();
        Map<String, String> riding = new HashMap<>();
        for (String trip : trips) {
            String[] parts = trip.split("-");
            // The origin is parts[2] and parts[3], so "1-FROM-A-2-TO-A-7" gives "A-2". The
            // destination is parts[5] and parts[6].
            placeOf.put(parts[0], parts[2] + "-" + parts[3]);
        }
        int most = 0;
        for (String event : events) {
            // Reading from the end finds the same fields in OPEN-A-3-1 and IN-9-A-3-1: the
            // elevator is last, and the stop is the two parts before it.
            String[] parts = event.split("-");
            String elevator = parts[parts.length - 1];
            String stop = parts[parts.length - 3] + "-" + parts[parts.length - 2];
            if (parts[0].equals("OPEN")) {
                // An elevator may not open twice, nor arrive while its doors are open.
                assertFalse(openAt.containsKey(elevator), event);
                openAt.put(elevator, stop);
            } else if (parts[0].equals("ARRIVE")) {
                assertFalse(openAt.containsKey(elevator), event);
            } else if (parts[0].equals("CLOSE")) {
                assertEquals(stop, openAt.remove(elevator), event);
            } else {
                // IN and OUT must happen while that elevator is open at this very stop.
                assertEquals(stop, openAt.get(elevator), event);
                String person = parts[1];
                if (parts[0].equals("IN")) {
                    assertFalse(riding.containsKey(person), event);
                    assertEquals(placeOf.get(person), stop, event);
                    riding.put(person, elevator);
                    aboard.merge(elevator, 1, Integer::sum);
                    most = Math.max(most, aboard.get(elevator));
                } else {
                    assertEquals(elevator, riding.remove(person), event);
                    placeOf.put(person, stop);
                    aboard.merge(elevator, -1, Integer::sum);
                }
            }
        }
        // Every OPEN must have been closed by the end of the output.
        assertTrue(openAt.isEmpty(), "doors left open: " + openAt);
        for (String trip : trips) {
            String[] parts = trip.split("-");
            assertFalse(riding.containsKey(parts[0]), trip);
            assertEquals(parts[5] + "-" + parts[6], placeOf.get(parts[0]), trip);
        }
        return most;
    }
}
