/*
 * Keeps the suspended state of PushVersionMigration.updateStoredVersion. When resumed, it saves
 * the result and calls that method again with itself.
 */
package com.yandex.passport.internal.push;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushLookupContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public final PushVersionMigration versionMigration;

    public PushLookupContinuation(PushVersionMigration pushVersionMigration, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.versionMigration = pushVersionMigration;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's sign bit flags a resume rather than a fresh call.
        label |= Integer.MIN_VALUE;
        return this.versionMigration.updateStoredVersion(null, this);
    }
}
