/*
 * A marker interface with no members, implemented here by CancelledOutcome.
 */
package com.yandex.passport.api;

public interface AuthOutcome {
}
