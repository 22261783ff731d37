/*
 * Reports a new push token for a push platform. The platform and the token are two arguments,
 * written to the call's Bundle in that order, and the unit codec means nothing comes back.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import com.yandex.passport.api.AuthMode;

import java.util.Arrays;
import java.util.List;

/**
 * The host has a new push token ({@link #token}) of a push platform ({@link #mode}); no result
 * (`PushSubscriptionPerformer` reads it).
 */
public final class PushSubscriptionRequest extends BaseMethod {
    /**
     * The platform travels as its enum constant's name and is rebuilt with AuthMode.valueOf. So
     * the value written must be non-null, and the name read must match a constant of AuthMode.
     */
    public static final BundleCodec PLATFORM = new BundleCodec() {
        @Override
        public String getKey() {
            return "push-platform";
        }

        @Override
        public Object readFrom(Bundle bundle) {
            return AuthMode.valueOf(bundle.getString(getKey()));
        }

        @Override
        public void writeTo(Bundle bundle, Object value) {
            bundle.putString(getKey(), ((AuthMode) value).name());
        }
    };

    public final HandlerArgument<AuthMode> mode;
    public final HandlerArgument<String> token;

    public PushSubscriptionRequest(final AuthMode platform, final String token) {
        super(MethodKind.OnNewPushToken);
        this.mode = new HandlerArgument<>(PLATFORM, platform);
        this.token = new HandlerArgument<>(RequestParameterName.TOKEN_VALUE, token);
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Arrays.asList(mode, token);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return CodecHolder.UNIT;
    }
}
