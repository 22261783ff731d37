/*
 * Builds an ExecuteCheckVpnStatus call with one argument, the force-check boolean, and reads its
 * result with ChooserBrandingLambda.VPN_STATUS.
 */
package com.yandex.passport.internal.methods;

import java.util.List;

public final class ExecuteCheckVpnStatusMethod extends BaseMethod {

    public final FlagParameter flagArg;
    public final List args;
    public final ChooserBrandingLambda codec;

    public ExecuteCheckVpnStatusMethod(boolean z) {
        super(MethodKind.ExecuteCheckVpnStatus);
        // The boolean is boxed because FlagParameter stores its value as an Object under the
        // "force_check" key.
        Boolean value = z;
        FlagParameter flagParameter =
                new FlagParameter(MethodFlag.FORCE_CHECK, value);
        this.flagArg = flagParameter;
        this.args = kotlin.collections.CollectionsKt.listOf(flagArg);
        this.codec = ChooserBrandingLambda.VPN_STATUS;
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
