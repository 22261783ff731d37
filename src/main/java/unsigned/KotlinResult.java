package unsigned;

import kotlin.Result;

/**
 * A boxed kotlin.Result's failure, for Java code, which cannot call the stdlib's exceptionOrNull
 * (the mail sign-in's `MailLoginCoroutine` reads it).
 */
public final class KotlinResult {
    private KotlinResult() {
    }

    /** The exception of a failed result's value; null for a success. */
    public static Throwable exceptionOf(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
