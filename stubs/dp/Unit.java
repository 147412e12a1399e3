// Stand-in for R8-renamed kotlin.Unit (final there): the one "no result" value, under its plain and renamed field names.
package dp;

public final class Unit {
    public static final Unit INSTANCE = new Unit();
    public static final Unit a = INSTANCE;

    private Unit() {}

    @Override
    public String toString() { return "kotlin.Unit"; }
}
