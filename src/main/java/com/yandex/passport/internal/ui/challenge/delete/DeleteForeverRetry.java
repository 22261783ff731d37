/*
 * Stateless delete-forever effect with no fields, normally used through its shared instance.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteForeverRetry implements DeleteForeverEffect {

    public static final DeleteForeverRetry instance = new DeleteForeverRetry();
}
