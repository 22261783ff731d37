package com.yandex.passport.api;

/**
 * Marker interface with no methods. FailedResult and SuccessOutcome implement it.
 */
public interface AuthResultType {
}
