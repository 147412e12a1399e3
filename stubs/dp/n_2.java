// Stand-in for R8-renamed kotlin.NoWhenBranchMatchedException (second name): a subclass.
package dp;

public class n_2 extends kotlin.NoWhenBranchMatchedException {}
