/*
 * A single shared GetDebugJSon call whose result is read with the "debug-json" ParamKey, the only
 * setting this class overrides.
 */
package com.yandex.passport.internal.methods;

public final class GetDebugJsonMethod extends BaseMethod {

    public static final GetDebugJsonMethod INSTANCE =
            new GetDebugJsonMethod(MethodKind.GetDebugJSon);

    public static final ParamKey codec = ParamKey.DEBUG_JSON;

    public GetDebugJsonMethod(MethodKind methodKind) {
        super(methodKind);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return codec;
    }
}
