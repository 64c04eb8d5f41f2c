// Stand-in for the programs' input/output library (com.oocourse): reads request lines for the
// ElevatorInput classes of elevator1, elevator2 and elevator3.
package com.oocourse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RequestReader {
    private final BufferedReader reader;

    public RequestReader(InputStream inputStream) {
        reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
    }

    /**
     * Returns the next line that matches one of the patterns, or null once input ends. Any other
     * line is reported on standard error and skipped.
     */
    public Matcher next(Pattern... patterns) {
        while (true) {
            String line;
            try {
                line = reader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            if (line == null) {
                return null;
            }
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            for (Pattern pattern : patterns) {
                Matcher matcher = pattern.matcher(line);
                if (matcher.matches()) {
                    return matcher;
                }
            }
            System.err.println("Skipped a malformed request: " + line);
        }
    }
}
