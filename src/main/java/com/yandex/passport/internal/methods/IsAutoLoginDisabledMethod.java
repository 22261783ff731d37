/*
 * A single shared IsAutoLoginFromCredentialManagerDisabled call whose boolean answer is read under
 * "is-auto-login-disabled" through MethodFlag; only the result codec is overridden.
 */
package com.yandex.passport.internal.methods;

public final class IsAutoLoginDisabledMethod extends BaseMethod {

    public static final IsAutoLoginDisabledMethod INSTANCE =
            new IsAutoLoginDisabledMethod(MethodKind.IsAutoLoginFromCredentialManagerDisabled);

    public static final MethodFlag codec = MethodFlag.IS_AUTO_LOGIN_DISABLED;

    public IsAutoLoginDisabledMethod(MethodKind methodKind) {
        super(methodKind);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return codec;
    }
}
