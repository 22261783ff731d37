/*
 * Step event that ends account deletion, with one shared INSTANCE bound to
 * WebViewCreator.FINISH_ACCOUNT_DELETION.
 */
package com.yandex.passport.sloth;


public final class FinishAccountDeletionEvent extends StepEvent {
    public static final FinishAccountDeletionEvent INSTANCE = new FinishAccountDeletionEvent(WebViewCreator.FINISH_ACCOUNT_DELETION);
    public FinishAccountDeletionEvent(WebViewCreator method) {
        super(method);
    }
}
