/*
 * J_2 variant with no fields, shared as the single instance a.
 */
package app.dispatch;

public final class K_2 extends J_2 {
    public static final K_2 a;

    static {
        a = new K_2();
    }
}
