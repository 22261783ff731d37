/*
 * Wraps a LoginResult. Equality and hashing both delegate to it, so two outcomes with equal login
 * results are equal and hash alike.
 */
package com.yandex.passport.api;

import com.yandex.passport.internal.entities.LoginResult;

/**
 * QR authorization outcome.
 */
public final class AuthorizeQrOutcome {
    public final LoginResult loginResult;

    public AuthorizeQrOutcome(LoginResult loginResult) {
        this.loginResult = loginResult;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthorizeQrOutcome)) {
            return false;
        }
        AuthorizeQrOutcome authorizeQrOutcome = (AuthorizeQrOutcome) other;
        // loginResult must be non-null, or both equals and hashCode throw NullPointerException.
        if (!this.loginResult.equals(authorizeQrOutcome.loginResult)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.loginResult.hashCode();
    }

    public final String toString() {
        return "PassportAuthorizeQrResult(passportLoginResult=" + this.loginResult + ")";
    }
}
