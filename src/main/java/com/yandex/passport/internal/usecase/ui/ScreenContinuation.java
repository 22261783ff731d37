/*
 * Keeps the state of UpgradePhonishUseCase.upgrade across suspensions, namely the
 * UpgradePhonishParams, a PassportAccount, a DomikTrack and two ints, and re-enters upgrade with
 * this object once the awaited call completes.
 */
package com.yandex.passport.internal.usecase.ui;

import com.yandex.passport.internal.PassportAccount;
import com.yandex.passport.internal.ui.domik.DomikTrack;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScreenContinuation extends ContinuationImpl {
    public UpgradePhonishParams params;
    public PassportAccount account;
    public DomikTrack track;
    public int label;
    public final UpgradePhonishUseCase owner;
    public int spilledInt0;
    public int spilledInt1;
    public Object result;

    public ScreenContinuation(UpgradePhonishUseCase upgradePhonishUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = upgradePhonishUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null replaces upgrade's original argument; the awaited outcome is in result.
        return this.owner.upgrade(null, this);
    }
}
