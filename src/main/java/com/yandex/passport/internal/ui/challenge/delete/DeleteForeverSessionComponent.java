/*
 * Exposes an untyped provider for the delete-forever session.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public interface DeleteForeverSessionComponent {
    javax.inject.Provider getSessionProvider();
}
