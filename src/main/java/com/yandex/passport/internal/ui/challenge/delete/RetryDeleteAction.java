/*
 * Stateless delete action with no fields, normally used through its shared instance.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class RetryDeleteAction implements DeleteAction {

    public static final RetryDeleteAction instance = new RetryDeleteAction();
}
