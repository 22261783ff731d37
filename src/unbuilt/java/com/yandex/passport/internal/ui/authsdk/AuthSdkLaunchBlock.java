package com.yandex.passport.internal.ui.authsdk;

public final class AuthSdkLaunchBlock extends xb.i_2 implements Fb.k {
    public final AuthSdkDelegate delegate;

    public AuthSdkLaunchBlock(AuthSdkDelegate authSdkDelegate, vb.d_2 continuation) {
        super(1, continuation);
        this.delegate = authSdkDelegate;
    }

    @Override
    public final vb.d_2 create(vb.d_2 continuation) {
        return new AuthSdkLaunchBlock(this.delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        AuthSdkLaunchBlock authSdkLaunchBlock = (AuthSdkLaunchBlock) create((vb.d_2) obj);
        unsigned.B_2 unit = unsigned.B_2.a;
        authSdkLaunchBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wb.a_2 coroutineSingletons = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        // The delegate runs synchronously, so this block never returns COROUTINE_SUSPENDED.
        this.delegate.invoke();
        return unsigned.B_2.a;
    }
}
