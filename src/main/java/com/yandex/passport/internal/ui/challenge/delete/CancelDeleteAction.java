/*
 * Stateless delete action with no fields, normally used through its shared instance.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class CancelDeleteAction implements DeleteAction {

    public static final CancelDeleteAction instance = new CancelDeleteAction();
}
