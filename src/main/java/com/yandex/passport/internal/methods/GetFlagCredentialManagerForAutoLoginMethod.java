/*
 * A single shared GetFlagCredentialManagerForAutoLogin call whose answer is a boolean read under
 * "flag_credential_manager_for_autologin" through MethodFlag; it overrides nothing but the result
 * codec.
 */
package com.yandex.passport.internal.methods;

public final class GetFlagCredentialManagerForAutoLoginMethod extends BaseMethod {

    public static final GetFlagCredentialManagerForAutoLoginMethod INSTANCE =
            new GetFlagCredentialManagerForAutoLoginMethod(
                    MethodKind.GetFlagCredentialManagerForAutoLogin);

    public static final MethodFlag codec = MethodFlag.FLAG_CREDENTIAL_MANAGER_FOR_AUTOLOGIN;

    public GetFlagCredentialManagerForAutoLoginMethod(MethodKind methodKind) {
        super(methodKind);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return codec;
    }
}
