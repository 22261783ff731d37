package com.yandex.passport.internal.methods;

import java.util.Collections;
import java.util.List;

/**
 * Drops the saved silent push with the given message id: the id is its one argument, whether
 * anything was dropped its result (the id under RequestParameterName.PUSH_ID).
 */
public final class SilentPushMethod extends BaseMethod {
    public final HandlerArgument<String> handlerArgument;

    public SilentPushMethod(final String pushMessageId) {
        super(MethodKind.DeleteSavedPushPayload);
        this.handlerArgument = new HandlerArgument<>(RequestParameterName.PUSH_ID, pushMessageId);
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Collections.singletonList(handlerArgument);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return MethodFlag.SAVED_PUSH_PAYLOAD_REMOVED;
    }
}
