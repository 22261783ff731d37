package com.yandex.passport.internal.ui.challenge.changecurrent;

import O.S_2;
import com.yandex.passport.common.ui.compose.theme.Theme;
import com.yandex.passport.common.ui.progress.ProgressStyle;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.ui.bouncer.roundabout.SwitchLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import screen.ButtonClickObservable;
import app.util3.AppUtilsKt;

/**
 * Composable content for the set-current activity. Kind 0 wraps the content in the theme and nests
 * a kind-1 instance inside it. Any other kind draws the set-current screen.
 */
public final class ChangeCurrentContentLambda implements Function2 {
    public final int kind;
    public final SetCurrentAccountProperties properties;
    public final SetCurrentComposeActivity activity;

    public ChangeCurrentContentLambda(SetCurrentAccountProperties setCurrentAccountProperties, SetCurrentComposeActivity setCurrentComposeActivity, int kind) {
        this.kind = kind;
        this.properties = setCurrentAccountProperties;
        this.activity = setCurrentComposeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        SetCurrentComposeActivity setCurrentComposeActivity = this.activity;
        switch (this.kind) {
            case 0: {
                O.p_2 composer = (O.p_2) obj;
                int intValue = (Integer) obj2;
                int stable = SetCurrentComposeActivity.$stable;
                // When the low two bits of the flags equal 2 and composer.x() is true, only
                // composer.K() runs and no content is emitted.
                if ((intValue & 3) == 2 && composer.x()) {
                    composer.K();
                } else {
                    SetCurrentAccountProperties setCurrentAccountProperties = this.properties;
                    // Dark mode follows the account properties' theme. Theme mode comes from the
                    // global component, not from these properties.
                    Theme.Theme(AppUtilsKt.isDarkTheme(setCurrentAccountProperties.theme, composer),
                            PassportDi.getComponent().getProperties().themeMode,
                            W.f_2.b(-441762069, new ChangeCurrentContentLambda(setCurrentAccountProperties, setCurrentComposeActivity, 1), composer), composer, 384, 0);
                }
                return unit;
            }
            default: {
                O.p_2 composer = (O.p_2) obj;
                int intValue = (Integer) obj2;
                int stable = SetCurrentComposeActivity.$stable;
                if ((intValue & 3) == 2 && composer.x()) {
                    composer.K();
                } else {
                    SetCurrentAccountProperties setCurrentAccountProperties = this.properties;
                    // Bitwise | rather than || makes both composer.h calls always run.
                    // Short-circuiting would skip the second check.
                    boolean changed = composer.h(setCurrentAccountProperties) | composer.h(setCurrentComposeActivity);
                    Object firstRemembered = composer.G();
                    S_2 empty = O.l_2.a;
                    // A remembered callback is rebuilt only when an input changed or the slot is
                    // still empty. Otherwise the stored object is reused, keeping its identity
                    // across recompositions.
                    if (changed || firstRemembered == empty) {
                        firstRemembered = new SwitchLambda(setCurrentAccountProperties, 2, setCurrentComposeActivity);
                        composer.Z(firstRemembered);
                    }
                    Function1 firstAction = (Function1) firstRemembered;
                    // The second and third callbacks depend only on the activity, so a new
                    // properties object does not rebuild them.
                    boolean activityChanged = composer.h(setCurrentComposeActivity);
                    Object secondRemembered = composer.G();
                    if (activityChanged || secondRemembered == empty) {
                        secondRemembered = new ActivityActionLambda(setCurrentComposeActivity, 0);
                        composer.Z(secondRemembered);
                    }
                    Function1 secondAction = (Function1) secondRemembered;
                    boolean activityChangedAgain = composer.h(setCurrentComposeActivity);
                    Object thirdRemembered = composer.G();
                    if (activityChangedAgain || thirdRemembered == empty) {
                        thirdRemembered = new ActivityActionLambda(setCurrentComposeActivity, 1);
                        composer.Z(thirdRemembered);
                    }
                    Function1 thirdAction = (Function1) thirdRemembered;
                    ProgressStyle progressStyle = ProgressStyle.DEFAULT;
                    ButtonClickObservable.SetCurrentScreen(setCurrentAccountProperties, firstAction, secondAction, thirdAction, composer, 0);
                }
                return unit;
            }
        }
    }
}
