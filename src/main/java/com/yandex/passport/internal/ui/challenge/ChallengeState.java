/*
 * Marker type that EmptyState, BooleanResult and WebResult implement.
 */
package com.yandex.passport.internal.ui.challenge;

public interface ChallengeState {}
