// Stand-in for R8-renamed kotlin.Unit (second name, final there): the one "no result" value a.
package dp;

public final class z_2 {
    public static final z_2 a = new z_2();

    private z_2() {}

    @Override
    public String toString() { return "kotlin.Unit"; }
}
