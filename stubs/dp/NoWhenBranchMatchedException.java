// Stand-in for R8-renamed kotlin.NoWhenBranchMatchedException: a subclass.
package dp;

public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {}
