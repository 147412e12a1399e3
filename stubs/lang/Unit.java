// Stand-in for R8-renamed kotlin.Unit (third name, final there): the one "no result" value, as INSTANCE and a.
package lang;

public final class Unit {
    public static final Unit INSTANCE = new Unit();
    public static final Unit a = INSTANCE;

    private Unit() {}

    @Override
    public String toString() { return "kotlin.Unit"; }
}
