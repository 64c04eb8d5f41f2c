// Stand-in for the programs' input/output library (com.oocourse), which no registry serves:
// prints each line with the seconds since the start.
package com.oocourse;

import java.util.Locale;

public class TimableOutput {
    private static long startMillis = System.currentTimeMillis();

    public static synchronized void initStartTimestamp() {
        startMillis = System.currentTimeMillis();
    }

    /**
     * Prints "[seconds]text" on System.out as it stands now. The time is taken under the lock, so
     * lines from several threads never interleave and their times never go back.
     */
    public static synchronized void println(String text) {
        double seconds = (System.currentTimeMillis() - startMillis) / 1000.0;
        System.out.println(String.format(Locale.ROOT, "[%.4f]%s", seconds, text));
    }
}
