package com.yandex.passport.internal.ui.challenge.delete;

/**
 * Session-scoped component that exposes only the session provider.
 */
public interface DeleteForeverSessionComponent {
    qb.a_2 getSessionProvider();
}
