// Stand-in for the R8-renamed VolleyError (w3.s_2): the failure of a request.
package w3;

public class s_2 extends Exception {
}
