package app.dispatch;

/** The final state, once the store's scope ended (t_2 drops none of it): reads and updates fail. */
public final class j_2 extends J_2 {
    public final Throwable a;

    public j_2(Throwable cause) {
        this.a = cause;
    }
}
