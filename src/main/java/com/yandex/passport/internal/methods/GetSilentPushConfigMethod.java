/*
 * A single shared GetSilentPushConfig call whose result is decoded under the "silent_push_config"
 * key by SilentPushConfigType; only the result codec is overridden.
 */
package com.yandex.passport.internal.methods;

public final class GetSilentPushConfigMethod extends BaseMethod {

    public static final GetSilentPushConfigMethod INSTANCE =
            new GetSilentPushConfigMethod(MethodKind.GetSilentPushConfig);

    public static final SilentPushConfigType codec = SilentPushConfigType.INSTANCE;

    public GetSilentPushConfigMethod(MethodKind methodKind) {
        super(methodKind);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return codec;
    }
}
