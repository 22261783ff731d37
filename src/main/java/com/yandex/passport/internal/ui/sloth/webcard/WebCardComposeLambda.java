/*
 * Compose content lambda for the web card activity, run in two stages. The outer stage picks dark
 * or light from the system setting and reads the white-label flag from the component. It passes
 * PassportTheme a remembered inner instance, built from the same component and activity. The inner
 * stage remembers three callbacks tied to the activity and hands them, with the component, to
 * webCardScreen.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.common.ui.UiStyle;
import com.yandex.passport.common.ui.compose.theme.PassportTheme;
import com.yandex.passport.internal.ui.bouncer.challenge.ChallengeFactoryLambda;
import com.yandex.passport.common.ui.compose.theme.UiStyleThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Mode 0 wraps the content in the passport theme, mode 1 renders the web card screen itself.
public final class WebCardComposeLambda implements Function2 {
    public final WebCardComponent component;

    public final WebCardComposeActivity activity;
    /**
     * Chooses the branch in invoke: 0 takes the themed wrapper, and any other value takes the
     * screen branch.
     */
    public final int mode;

    public WebCardComposeLambda(final WebCardComponent webCardComponent, final WebCardComposeActivity activity, final int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.component = webCardComponent;
                this.activity = activity;
                return;
            default:
                {
                    UiStyle uiStyle = UiStyle.LIGHT;
                    this.component = webCardComponent;
                    this.activity = activity;
                    return;
                }
        }
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final Composer trace = (Composer) obj;
        // The second argument is the Compose changed mask; only its low two bits are tested below.
        final int intValue = (Integer) obj2;
        Unit unit = Unit.INSTANCE;
        final WebCardComposeActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                final int stability = WebCardComposeActivity.STABILITY;
                // When the low two bits of the mask equal 2 and trace.getSkipping() holds, trace.K() runs
                // and nothing is rebuilt. For example, mask 6 qualifies and mask 7 does not.
                if ((intValue & 0x3) == 0x2 && trace.getSkipping()) {
                    trace.skipToGroupEnd();
                } else {
                    // FOLLOW_SYSTEM makes the dark flag track the device setting rather than a
                    // fixed style.
                    final boolean darkTheme = UiStyleThemeKt.isDarkTheme(UiStyle.FOLLOW_SYSTEM, trace, 0);
                    final WebCardComponent component = this.component;
                    // The inner lambda is created with mode 1 and is remembered under a fixed key,
                    // so recomposition reuses the same instance instead of allocating a new one
                    // each pass.
                    PassportTheme.Theme(darkTheme, component.isWhiteLabel(), ComposableLambdaKt.rememberComposableLambda(-2070297799, true, new WebCardComposeLambda(component, activity, 1), trace, 54), trace, 384, 0);
                }
                return unit;
            default:
                int stability2 = WebCardComposeActivity.STABILITY;
                if ((intValue & 0x3) == 0x2 && trace.getSkipping()) {
                    trace.skipToGroupEnd();
                } else {
                    // Each callback is rebuilt only when trace.changed(activity) reports a change or the
                    // slot still holds the empty marker. Otherwise the stored instance is reused,
                    // so webCardScreen gets the same callback objects across passes.
                    boolean changed = trace.changed(activity);
                    Object rememberedBack = trace.rememberedValue();
                    final Object empty = Composer.Companion.getEmpty();
                    if (changed || rememberedBack == empty) {
                        // The back handler is a ChallengeFactoryLambda built over the activity.
                        rememberedBack = new ChallengeFactoryLambda(28, activity);
                        trace.updateRememberedValue(rememberedBack);
                    }
                    final Function0 onBack = (Function0) rememberedBack;
                    final boolean changed2 = trace.changed(activity);
                    Object rememberedClick = trace.rememberedValue();
                    if (changed2 || rememberedClick == empty) {
                        // ActivityEvent with 0 serves as the click callback and ActivityEvent with
                        // 1 as the retry callback. Remembered slots are positional, so these three
                        // reads must keep this order on every pass or stored callbacks would be
                        // swapped.
                        rememberedClick = new ActivityEvent(activity, 0);
                        trace.updateRememberedValue(rememberedClick);
                    }
                    final Function1 onClick = (Function1) rememberedClick;
                    final boolean changed3 = trace.changed(activity);
                    Object rememberedRetry = trace.rememberedValue();
                    if (changed3 || rememberedRetry == empty) {
                        rememberedRetry = new ActivityEvent(activity, 1);
                        trace.updateRememberedValue(rememberedRetry);
                    }
                    final Function1 onRetry = (Function1) rememberedRetry;
                    // Passes 0 as the changed flags, so webCardScreen itself compares its inputs
                    // to decide whether to skip.
                    WebCardScreenKt.webCardScreen(this.component, onBack, onClick, onRetry, trace, 0);
                }
                return unit;
        }
    }
}
