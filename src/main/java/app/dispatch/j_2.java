package app.dispatch;

/** The state after a failed read: the next read tries again (t_2 lets it through). */
public final class j_2 extends J_2 {
    public final Throwable a;

    public j_2(Throwable cause) {
        this.a = cause;
    }
}
