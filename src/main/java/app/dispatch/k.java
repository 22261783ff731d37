/*
 * J_2 variant that holds the Throwable in a.
 */
package app.dispatch;

public final class k extends J_2 {
    public final Throwable a;

    public k(Throwable cause) {
        this.a = cause;
    }
}
