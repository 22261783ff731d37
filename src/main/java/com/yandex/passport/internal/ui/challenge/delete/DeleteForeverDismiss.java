/*
 * Stateless delete-forever effect with no fields, normally used through its shared instance.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteForeverDismiss implements DeleteForeverEffect {

    public static final DeleteForeverDismiss instance = new DeleteForeverDismiss();
}
