/*
 * Severity levels from lowest to highest; AppLogger compares their ordinals, so order matters.
 */
package app.logging;

public enum LogLevel {
   VERBOSE,
   DEBUG,
   INFO,
   WARN,
   ERROR;
}
