package com.yandex.passport.internal.push;

public final class PushLookupContinuation extends xb.c_2 {

    public int label;

    public Object result;

    public final PushVersionMigration versionMigration;

    public PushLookupContinuation(PushVersionMigration pushVersionMigration, xb.c_2 continuationImpl) {
        super(continuationImpl);
        this.versionMigration = pushVersionMigration;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Calls updateStoredVersion with a null first argument and this object.
        return this.versionMigration.updateStoredVersion(null, this);
    }
}
