/*
 * Composable body of the VPN challenge screen, working at two levels chosen by id. With id 0 it
 * wraps a remembered instance of this same class, with id 1, in PassportTheme.Theme with a first
 * argument of false. With any other id it renders VpnChallengeScreen with the URL and a remembered
 * Function1 built from the activity. Both levels skip and jump to the group end when the change
 * bits equal 2 and the composer is skipping.
 */
package com.yandex.passport.internal.ui.challenge.vpn;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.yandex.passport.common.ui.compose.theme.PassportTheme;
import com.yandex.passport.internal.ui.bouncer.roundabout.Binder2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VpnChallengeComposable implements Function2 {
    /**
     * Set to 0 for the theme wrapper; any other value renders the screen content.
     */
    public final int id;
    public final String url;
    public final VpnChallengeActivity activity;

    public VpnChallengeComposable(String url, VpnChallengeActivity vpnChallengeActivity, int id) {
        this.id = id;
        this.url = url;
        this.activity = vpnChallengeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean staticFlag = VpnChallengeActivity.staticFlag;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The inner instance carries the same url and activity with id 1, so it takes
                    // the default branch. Remembering it lets theme recompositions reuse it.
                    PassportTheme.Theme(false, false, ComposableLambdaKt.rememberComposableLambda(-480385266, true, new VpnChallengeComposable(this.url, this.activity, 1), composer, 54), composer, 390, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                boolean staticFlag2 = VpnChallengeActivity.staticFlag;
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    VpnChallengeActivity vpnChallengeActivity = this.activity;
                    // changedInstance reports whether this activity differs from the one recorded
                    // at the previous composition, so a new activity invalidates the cached
                    // callback.
                    boolean activityChanged = composer2.changedInstance(vpnChallengeActivity);
                    Object remembered = composer2.rememberedValue();
                    // Recreate the remembered callback when the activity changed or nothing is cached yet
                    if (activityChanged || remembered == Composer.Companion.getEmpty()) {
                        // The new Binder2, built from the current activity, is stored in the
                        // composition so later passes reuse it until the activity changes.
                        remembered = new Binder2(5, vpnChallengeActivity);
                        composer2.updateRememberedValue(remembered);
                    }
                    // The remembered value is cast to Function1, so the slot must hold the Binder2
                    // stored above.
                    VpnChallengeScreenKt.VpnChallengeScreen(this.url, (Function1) remembered, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
