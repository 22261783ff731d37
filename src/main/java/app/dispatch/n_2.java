/*
 * p_2 subtype wrapping a single J_2 state in field a.
 */
package app.dispatch;

public final class n_2 extends p_2 {
    public final J_2 a;

    public n_2(J_2 state) {
        this.a = state;
    }
}
