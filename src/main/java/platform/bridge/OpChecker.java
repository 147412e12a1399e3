/*
 * Checks an app operation, given by name and code, for a calling package and returns an int
 * result.
 */
package platform.bridge;

public interface OpChecker {
    int checkOpNoThrow(String opString, int opCode, String callingPkg);
}
