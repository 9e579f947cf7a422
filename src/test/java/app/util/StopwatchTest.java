/*
 * Checks Stopwatch. One made with 0 reports zero elapsed time and formats it as "0.000 ns". After
 * start it measures real sleep time and formats it in ms or s. Starting one built as running
 * throws IllegalStateException with a fixed message.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class StopwatchTest {
    @Test
    public void startMeasuresAndFormatsElapsedTime() throws InterruptedException {
        Stopwatch stopwatch = new Stopwatch(0);
        assertEquals(0, stopwatch.elapsed(TimeUnit.NANOSECONDS));
        assertEquals("0.000 ns", stopwatch.toString());
        stopwatch.start();
        Thread.sleep(5);
        assertTrue(stopwatch.elapsed(TimeUnit.MILLISECONDS) >= 5);
        // After at least 5 ms the formatted unit must be ms or s; ns and smaller units no longer
        // match.
        assertTrue(stopwatch.toString(), stopwatch.toString().matches("\\d[\\d.]* (ms|s)"));
    }

    @Test
    public void startingARunningStopwatchFails() {
        // The second argument true builds the stopwatch already running, from the current
        // nanoTime.
        Stopwatch stopwatch = new Stopwatch(System.nanoTime(), true);
        IllegalStateException e = assertThrows(IllegalStateException.class, stopwatch::start);
        assertEquals("This stopwatch is already running.", e.getMessage());
    }
}
