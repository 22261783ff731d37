/*
 * Marker type for use case results; Denied and Ignored implement it.
 */
package com.yandex.passport.internal.usecase;

public interface UseCaseOutcome {
}
