/*
 * Empty marker interface with no members; implementing it only adds this type.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public interface ChallengeDeleteMarker {
}
