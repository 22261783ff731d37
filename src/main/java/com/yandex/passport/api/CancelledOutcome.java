/*
 * A stateless AuthOutcome marker exposed through one shared instance.
 */
package com.yandex.passport.api;

public final class CancelledOutcome implements AuthOutcome {
    public static final CancelledOutcome instance = new CancelledOutcome();
}
