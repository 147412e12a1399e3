// Stand-in for R8-renamed kotlin.time.DurationUnit: the same constants.
package ls;

public enum d_2 {
    NANOSECONDS, MICROSECONDS, MILLISECONDS, SECONDS, MINUTES, HOURS, DAYS
}
