package ixnebex;

/**
 * The listener the app passes to start and stop; it waits for no result.
 */
public class e_2 extends d_2 {
    @Override
    public void a(a_2 error) {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
    }
}
