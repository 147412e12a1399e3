/*
 * Pairs two counts and compares pairs by their sums.
 */
package app.speed;

public class CountPair {
    int first;
    int second;

    boolean hasLargerSum(CountPair other) {
        return first + second > other.first + other.second;
    }
}
