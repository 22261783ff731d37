package com.yandex.passport.data.network;

public final class UserInfoContinuation extends xb.c_2 {
    /**
     * pending holds its cb.f_2 value across the suspension, because execute is re-entered with
     * null.
     */
    public cb.f_2 pending;
    public Object result;
    public int label;
    public final BiometricRequestFactory this$0;

    public UserInfoContinuation(final BiometricRequestFactory biometricRequestFactory, final xb.c_2 completion) {
        super(completion);
        this.this$0 = biometricRequestFactory;
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
