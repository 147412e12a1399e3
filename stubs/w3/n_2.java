// Stand-in for the R8-renamed Volley Response (w3.n_2): its two listener types, as the push
// callbacks implement them (a_2 the error listener, b_2 the response listener).
package w3;

public final class n_2 {

    private n_2() {
    }

    public interface a_2 {
        void a(s_2 error);
    }

    public interface b_2 {
        void a(Object response);
    }
}
