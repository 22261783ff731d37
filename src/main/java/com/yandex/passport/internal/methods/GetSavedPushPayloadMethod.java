/*
 * A single shared GetSavedPushPayload call whose result is decoded under "push-data-key" by
 * PushDataKeyType, not by the similarly keyed PushDataKeyResultType.
 */
package com.yandex.passport.internal.methods;

public final class GetSavedPushPayloadMethod extends BaseMethod {

    public static final GetSavedPushPayloadMethod INSTANCE =
            new GetSavedPushPayloadMethod(MethodKind.GetSavedPushPayload);

    public static final PushDataKeyType codec = PushDataKeyType.INSTANCE;

    public GetSavedPushPayloadMethod(MethodKind methodKind) {
        super(methodKind);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return codec;
    }
}
