package com.yandex.passport.api;

/**
 * Marker interface with no methods. ErrorOutcome implements it.
 */
public interface ErrorType {
}
