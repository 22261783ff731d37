package com.yandex.passport.internal.usecase.ui;

public final class ProfileContinuation extends xb.c_2 {
    public ProfileParams params;
    public int label;
    public final ProfileUseCase owner;
    public Object result;

    public ProfileContinuation(ProfileUseCase profileUseCase, xb.c_2 continuation) {
        super(continuation);
        this.owner = profileUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object loadProfile = this.owner.loadProfile(null, this);
        return loadProfile == wb.a_2.COROUTINE_SUSPENDED ? loadProfile : new rb.o_2(loadProfile);
    }
}
