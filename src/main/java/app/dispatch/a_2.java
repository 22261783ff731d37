package app.dispatch;

import java.io.IOException;

/** The stored file can't be read as data: l_2.c throws it, and a b_2 handler is given it. */
public final class a_2 extends IOException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
