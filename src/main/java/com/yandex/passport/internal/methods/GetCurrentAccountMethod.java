/*
 * A single shared GetCurrentAccount call that overrides only its result codec, reading the answer
 * under "passport-account" through PassportAccountType rather than PassportAccountResultType.
 */
package com.yandex.passport.internal.methods;

public final class GetCurrentAccountMethod extends BaseMethod {

    public static final GetCurrentAccountMethod INSTANCE =
            new GetCurrentAccountMethod(MethodKind.GetCurrentAccount);

    public static final PassportAccountType codec = PassportAccountType.INSTANCE;

    public GetCurrentAccountMethod(MethodKind methodKind) {
        super(methodKind);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return codec;
    }
}
