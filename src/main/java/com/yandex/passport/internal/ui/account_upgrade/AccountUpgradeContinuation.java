/*
 * Holds the suspended state of AccountUpgraderActivity.runUpgrade between resumptions.
 * invokeSuspend stores the resumed value in result and re-enters runUpgrade with this object and a
 * null argument.
 */
package com.yandex.passport.internal.ui.account_upgrade;

import com.yandex.passport.api.ViewState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AccountUpgradeContinuation extends ContinuationImpl {
    public int label;
    public final AccountUpgraderActivity activity;
    public Object result;
    public ViewState uid;

    public AccountUpgradeContinuation(AccountUpgraderActivity accountUpgraderActivity, Continuation continuation) {
        super(continuation);
        this.activity = accountUpgraderActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label on every resumption and leaves the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return AccountUpgraderActivity.runUpgrade(this.activity, null, this);
    }
}
