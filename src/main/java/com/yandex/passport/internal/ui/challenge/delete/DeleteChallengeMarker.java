/*
 * Empty marker interface; it declares no members.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public interface DeleteChallengeMarker {}
