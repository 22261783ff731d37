/*
 * Checked exception carrying no message or cause; only its type tells callers what failed.
 */
package com.yandex.passport.internal.core.accounts;

public final class AccountsException extends Exception {
    public AccountsException() {
    }

}
