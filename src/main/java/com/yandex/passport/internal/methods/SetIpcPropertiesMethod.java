/*
 * Sends the host's list of supported push platforms as one string-list argument. The unit result
 * codec means nothing comes back.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tells the library which push platforms the host supports (the host's names for them): the list
 * is its one argument; no result.
 */
public final class SetIpcPropertiesMethod extends BaseMethod {
    /**
     * writeTo copies the list into a new ArrayList because Bundle.putStringArrayList takes an
     * ArrayList, so any List the host passes is accepted. readFrom returns the stored list, or
     * null when the key is absent.
     */
    public static final BundleCodec PLATFORMS = new BundleCodec() {
        @Override
        public String getKey() {
            return "push_platforms";
        }

        @Override
        public Object readFrom(Bundle bundle) {
            return bundle.getStringArrayList(getKey());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void writeTo(Bundle bundle, Object value) {
            bundle.putStringArrayList(getKey(), new ArrayList<>((List<String>) value));
        }
    };

    public final HandlerArgument<List<String>> propertiesArgument;

    public SetIpcPropertiesMethod(final List<String> platforms) {
        super(MethodKind.PushProviderSupportedPlatforms);
        this.propertiesArgument = new HandlerArgument<>(PLATFORMS, platforms);
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Collections.singletonList(propertiesArgument);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return CodecHolder.UNIT;
    }
}
