// Stand-in for an R8-renamed recyclerview snap helper (the slide carousel's PagerSnapHelper): the same class, extended.
package androidx.recyclerview.widget;

public class u_2 extends PagerSnapHelper {}
