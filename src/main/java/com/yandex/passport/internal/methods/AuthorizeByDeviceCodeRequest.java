package com.yandex.passport.internal.methods;

import android.os.Bundle;

import com.yandex.passport.api.impl.Environment;

import java.util.Arrays;
import java.util.List;

import codec.TypeBase;

/**
 * Signs in by a device code the user confirmed elsewhere, in {@link #environment}, for the client
 * {@link #clientId}; its result is the track of the sign-in, if any
 * (`AuthorizeByDeviceCodePerformer` reads it).
 */
public final class AuthorizeByDeviceCodeRequest extends BaseMethod {
    /** A string argument under its own key. */
    static BundleCodec stringCodec(final String key) {
        return new BundleCodec() {
            @Override
            public String getKey() {
                return key;
            }

            @Override
            public Object readFrom(Bundle bundle) {
                return new StringArgument(key, bundle.getString(key));
            }

            @Override
            public void writeTo(Bundle bundle, Object value) {
                ((StringArgument) value).putInto(bundle);
            }
        };
    }

    public final HandlerArgument<Environment> environment;
    public final HandlerArgument<StringArgument> deviceCode;
    public final HandlerArgument<StringArgument> clientId;

    public AuthorizeByDeviceCodeRequest(final Environment environment, final String deviceCode, final String clientId) {
        super(MethodKind.AuthorizeByDeviceCode);
        this.environment = new HandlerArgument<>(new TypeBase("environment", 3), environment);
        this.deviceCode = new HandlerArgument<>(stringCodec("device_code"), new StringArgument("device_code", deviceCode));
        this.clientId = new HandlerArgument<>(stringCodec("client_id"), new StringArgument("client_id", clientId));
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Arrays.asList(environment, deviceCode, clientId);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return new TypeBase("track", 1);
    }
}
