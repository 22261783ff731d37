/*
 * Builds the boolean-flag call. The flag, a MethodType constant, travels as its name under the key
 * flag, and the flag's value comes back through a MethodFlag codec under boolean_flag_value.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

/** A boolean flag of the library, asked for by name: the flag is its one argument, the flag's value its result. */
public final class GetBooleanFlagMethod extends BaseMethod {
    public static final BundleCodec FLAG = new BundleCodec() {
        @Override
        public String getKey() {
            return "flag";
        }

        @Override
        public Object readFrom(Bundle bundle) {
            // valueOf turns the name back into the constant, so caller and provider need the same
            // MethodType constants. A missing or unknown name makes it throw.
            return MethodType.valueOf(bundle.getString(getKey()));
        }

        @Override
        public void writeTo(Bundle bundle, Object value) {
            bundle.putString(getKey(), ((MethodType) value).name());
        }
    };
    public static final MethodFlag VALUE = new MethodFlag("boolean_flag_value");

    public final HandlerArgument<MethodType> flagArgument;

    public GetBooleanFlagMethod(final MethodType flag) {
        super(MethodKind.GetBooleanFlag);
        this.flagArgument = new HandlerArgument<>(FLAG, flag);
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Collections.singletonList(flagArgument);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return VALUE;
    }
}
