/*
 * J_2 variant carrying a value in a together with an int code in b.
 */
package app.dispatch;

public final class c_2 extends J_2 {
    public final int b;
    public final Object a;

    public c_2(int code, Object value) {
        this.a = value;
        this.b = code;
    }
}
