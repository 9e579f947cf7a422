/*
 * Measures elapsed time from a System.nanoTime start mark and can print that time in the largest
 * unit that fits. A stopwatch that is not running reports zero elapsed time. The formatStyle
 * chosen at construction decides whether toString formats the reading or falls back to Object's
 * default text.
 */
package app.util;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Stopwatch {
    /**
     * The value 0 makes toString format the reading; the two-argument constructor sets 1, which
     * gives the default text.
     */
    public final int formatStyle;
    public boolean running;
    public long startNanos;

    public Stopwatch(int formatStyle) {
        this.formatStyle = formatStyle;
    }

    public long elapsed(TimeUnit timeUnit) {
        // Example: started at 1,000 ns and read at 3,001,000 ns with MILLISECONDS, this returns 3;
        // TimeUnit.convert truncates.
        return timeUnit.convert(this.running ? System.nanoTime() - this.startNanos : 0, TimeUnit.NANOSECONDS);
    }

    public void start() {
        android.support.v4.media.session.a_2.p(!this.running, "This stopwatch is already running.");
        this.running = true;
        this.startNanos = System.nanoTime();
    }

    @Override
    public String toString() {
        switch (this.formatStyle) {
            case 0:
                long nanos = this.running ? System.nanoTime() - this.startNanos : 0;
                TimeUnit timeUnit = TimeUnit.DAYS;
                TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
                // Steps down from days toward nanoseconds and stops at the first unit whose whole
                // count is at least one.
                if (timeUnit.convert(nanos, nanoseconds) <= 0) {
                    timeUnit = TimeUnit.HOURS;
                    if (timeUnit.convert(nanos, nanoseconds) <= 0) {
                        timeUnit = TimeUnit.MINUTES;
                        if (timeUnit.convert(nanos, nanoseconds) <= 0) {
                            timeUnit = TimeUnit.SECONDS;
                            if (timeUnit.convert(nanos, nanoseconds) <= 0) {
                                timeUnit = TimeUnit.MILLISECONDS;
                                if (timeUnit.convert(nanos, nanoseconds) <= 0) {
                                    timeUnit = TimeUnit.MICROSECONDS;
                                    if (timeUnit.convert(nanos, nanoseconds) <= 0) {
                                        timeUnit = nanoseconds;
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: 1,500,000 ns stops at MILLISECONDS, so amount is 1,500,000 / 1,000,000
                // = 1.5, printed with four significant digits as "1.500 ms"; a stopped watch
                // prints "0.000 ns".
                double amount = ((double) nanos) / ((double) nanoseconds.convert(1, timeUnit));
                String amountText = String.valueOf(String.format(Locale.ROOT, "%.4g", new Object[]{Double.valueOf(amount)}));
                String unitName;
                switch (timeUnit) {
                    case NANOSECONDS:
                        unitName = "ns";
                        break;
                    case MICROSECONDS:
                        unitName = "\u03bcs";
                        break;
                    case MILLISECONDS:
                        unitName = "ms";
                        break;
                    case SECONDS:
                        unitName = "s";
                        break;
                    case MINUTES:
                        unitName = "min";
                        break;
                    case HOURS:
                        unitName = "h";
                        break;
                    case DAYS:
                        unitName = "d";
                        break;
                    default:
                        // Unreachable, because every TimeUnit constant is handled above.
                        throw new AssertionError();
                }
                return amountText + " " + unitName;
            default:
                return super.toString();
        }
    }

    /**
     * Restores a stopwatch from a given start mark and running flag; its toString returns the
     * default form.
     */
    public Stopwatch(long startNanos, boolean running) {
        this.formatStyle = 1;
        this.running = running;
        this.startNanos = startNanos;
    }
}
