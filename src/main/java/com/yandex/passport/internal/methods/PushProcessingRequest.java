package com.yandex.passport.internal.methods;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

/**
 * A push the host received, its {@link #message} as the push service gave it; the result tells
 * whether it was one of the library's (`pushProcessingCoroutine` reads it).
 */
public final class PushProcessingRequest extends BaseMethod {
    public static final BundleCodec MESSAGE = new BundleCodec() {
        @Override
        public String getKey() {
            return "push-message";
        }

        @Override
        public Object readFrom(Bundle bundle) {
            return bundle.getBundle(getKey());
        }

        @Override
        public void writeTo(Bundle bundle, Object value) {
            bundle.putBundle(getKey(), (Bundle) value);
        }
    };
    public static final MethodFlag IS_PASSPORT_PUSH = new MethodFlag("is-passport-push");

    public final HandlerArgument<Bundle> message;

    public PushProcessingRequest(final Bundle message) {
        super(MethodKind.OnPushMessageReceived);
        this.message = new HandlerArgument<>(MESSAGE, message);
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Collections.singletonList(message);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return IS_PASSPORT_PUSH;
    }
}
