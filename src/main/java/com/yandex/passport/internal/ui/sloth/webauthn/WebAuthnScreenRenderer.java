/*
 * Recomposition callback for ProgressComposables.ProgressContent. It keeps the component, the
 * unregister callback, the content and the changed flags of one call, and repeats that call with
 * the Composer that Compose passes in. The variant field picks a branch of the switch, but every
 * branch, for 0, 1 and any other value, makes the same call with the same arguments.
 */
package com.yandex.passport.internal.ui.sloth.webauthn;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import compose.ProgressComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WebAuthnScreenRenderer implements Function2 {
    /**
     * Taken from the last constructor argument, not the fourth; the fourth holds the changed
     * flags.
     */
    public final int variant;
    public final WebAuthnComponent $passport_universalPhoneRelease;
    public final Function0 $unregisterWebAuthnChallenge;
    public final Function2 $content;
    public final int $$changed;

    public WebAuthnScreenRenderer(WebAuthnComponent webAuthnComponent, Function0 function0, Function2 function2, int i, int i2) {
        this.variant = i2;
        this.$passport_universalPhoneRelease = webAuthnComponent;
        this.$unregisterWebAuthnChallenge = function0;
        this.$content = function2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (variant) {
            case 0:
                {
                    // The low bit of the captured flags is set before updateChangedFlags, e.g. 8
                    // becomes 9. The Integer argument from Compose is cast but its value is not
                    // used.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    ProgressComposables.ProgressContent(this.$passport_universalPhoneRelease, this.$unregisterWebAuthnChallenge, this.$content, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    ProgressComposables.ProgressContent(this.$passport_universalPhoneRelease, this.$unregisterWebAuthnChallenge, this.$content, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    ProgressComposables.ProgressContent(this.$passport_universalPhoneRelease, this.$unregisterWebAuthnChallenge, this.$content, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
