/*
 * Builds an OnAppBackgroundStateChanged call whose single argument says whether the app is in the
 * background, with CodecHolder.UNIT as its result codec.
 */
package com.yandex.passport.internal.methods;

import java.util.List;

public final class OnAppBackgroundStateChangedMethod extends BaseMethod {

    public final FlagParameter flagArg;
    public final List args;
    public final CodecHolder codec;

    public OnAppBackgroundStateChangedMethod(boolean z) {
        super(MethodKind.OnAppBackgroundStateChanged);
        // The flag is boxed to fit FlagParameter and stored under the "is_in_background" key.
        Boolean value = z;
        FlagParameter flagParameter =
                new FlagParameter(MethodFlag.IS_IN_BACKGROUND, value);
        this.flagArg = flagParameter;
        this.args = kotlin.collections.CollectionsKt.listOf(flagArg);
        this.codec = CodecHolder.UNIT;
    }

    @Override
    public final List getArguments() {
        return args;
    }

    @Override
    public final BundleCodec getResultHandler() {
        return codec;
    }
}
