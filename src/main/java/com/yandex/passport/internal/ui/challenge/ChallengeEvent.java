/*
 * Marker interface with no members; it serves only as a type.
 */
package com.yandex.passport.internal.ui.challenge;

public interface ChallengeEvent {}
