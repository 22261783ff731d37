/*
 * Has no fields, so the one shared INSTANCE serves for every use.
 */
package com.yandex.passport.internal.ui.challenge;

public final class EmptyState implements ChallengeState {
    public static final EmptyState INSTANCE = new EmptyState();
}
