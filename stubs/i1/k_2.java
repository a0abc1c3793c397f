/* Stand-in: the Volley/SDK class whose posted lambdas f and j DispatchRunnable runs; they do nothing here. */
package i1;

public class k_2 {
    public static void f(k_2 target, i6.s_2 value) {
    }

    public static void j(k_2 target, N6.c_2 value) {
    }
}
