/*
 * An ErrorType value carrying a PassportException. Equality and hashing follow the wrapped
 * exception, so two values match exactly when PassportException.equals says their errors do.
 */
package com.yandex.passport.api;

import com.yandex.passport.api.exception.PassportException;

public final class ErrorOutcome implements ErrorType {
    public final PassportException error;

    public ErrorOutcome(PassportException error) {
        this.error = error;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorOutcome)) {
            return false;
        }
        ErrorOutcome errorOutcome = (ErrorOutcome) other;
        // error must be non-null, or equals and hashCode throw NullPointerException.
        if (!this.error.equals(errorOutcome.error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return "FailedWithException(throwable=" + this.error + ")";
    }
}
