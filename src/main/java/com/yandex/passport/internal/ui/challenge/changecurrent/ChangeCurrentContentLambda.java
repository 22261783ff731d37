/*
 * Composable content for the set-current-account activity, done in two stages chosen by kind. Kind
 * 0 wraps everything in PassportTheme. Dark mode comes from the properties' theme and the theme
 * mode from the DI component, and the content is a remembered kind-1 instance built from the same
 * properties and activity. Kind 1 keeps three action callbacks in composition slots and hands
 * them, with the properties, to SetCurrentScreen. Both stages return Unit whether they emit
 * content or skip.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.yandex.passport.common.ui.compose.theme.PassportTheme;
import com.yandex.passport.common.ui.compose.theme.UiStyleThemeKt;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.ui.bouncer.roundabout.SwitchLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import screen.ButtonClickObservable;

public final class ChangeCurrentContentLambda implements Function2 {
    public final int kind;
    public final SetCurrentAccountProperties properties;
    public final SetCurrentAccountActivity activity;

    public ChangeCurrentContentLambda(SetCurrentAccountProperties setCurrentAccountProperties, SetCurrentAccountActivity setCurrentComposeActivity, int kind) {
        this.kind = kind;
        this.properties = setCurrentAccountProperties;
        this.activity = setCurrentComposeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        SetCurrentAccountActivity setCurrentComposeActivity = this.activity;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int stable = SetCurrentAccountActivity.$stable;
                // When the low two bits of the flags equal 2 and composer.getSkipping() is true, only
                // composer.skipToGroupEnd() runs and no content is emitted.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SetCurrentAccountProperties setCurrentAccountProperties = this.properties;
                    // isDarkTheme reads this instance's theme, but themeMode is taken from the
                    // global PassportDi component's properties rather than from this object.
                    PassportTheme.Theme(UiStyleThemeKt.isDarkTheme(setCurrentAccountProperties.getTheme(), composer, 0),
                            PassportDi.getComponent().getProperties().themeMode,
                            ComposableLambdaKt.rememberComposableLambda(-441762069, true, new ChangeCurrentContentLambda(setCurrentAccountProperties, setCurrentComposeActivity, 1), composer, 54), composer, 384, 0);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int stable = SetCurrentAccountActivity.$stable;
                // Same skip check as kind 0: when the low two bits are 2 and the composer is
                // skipping, the callbacks are neither rebuilt nor read.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SetCurrentAccountProperties setCurrentAccountProperties = this.properties;
                    // The first callback captures both the properties and the activity, so it is
                    // rebuilt when either instance changes. Otherwise the same lambda object
                    // survives recompositions.
                    boolean changed = composer.changedInstance(setCurrentAccountProperties) | composer.changedInstance(setCurrentComposeActivity);
                    // rememberedValue returns the object stored in the current slot, or the
                    // Composer's empty marker on first composition. Either a change or that marker
                    // causes a new value to be created and stored.
                    Object firstRemembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (changed || firstRemembered == empty) {
                        firstRemembered = new SwitchLambda(setCurrentAccountProperties, 2, setCurrentComposeActivity);
                        composer.updateRememberedValue(firstRemembered);
                    }
                    Function1 firstAction = (Function1) firstRemembered;
                    // The second and third callbacks capture only the activity, so only an
                    // activity change invalidates them. They differ only in the kind given to
                    // ComposeEventHandler, 0 and 1.
                    boolean activityChanged = composer.changedInstance(setCurrentComposeActivity);
                    Object secondRemembered = composer.rememberedValue();
                    if (activityChanged || secondRemembered == empty) {
                        secondRemembered = new ComposeEventHandler(setCurrentComposeActivity, 0);
                        composer.updateRememberedValue(secondRemembered);
                    }
                    Function1 secondAction = (Function1) secondRemembered;
                    // Compose matches remembered slots by call order, so these three
                    // read-and-update blocks must stay in this sequence. Reordering them would
                    // pair each callback with another one's stored value.
                    boolean activityChangedAgain = composer.changedInstance(setCurrentComposeActivity);
                    Object thirdRemembered = composer.rememberedValue();
                    if (activityChangedAgain || thirdRemembered == empty) {
                        thirdRemembered = new ComposeEventHandler(setCurrentComposeActivity, 1);
                        composer.updateRememberedValue(thirdRemembered);
                    }
                    Function1 thirdAction = (Function1) thirdRemembered;
                    // The trailing 0 passes no change information, so SetCurrentScreen compares
                    // its arguments itself.
                    ButtonClickObservable.SetCurrentScreen(setCurrentAccountProperties, firstAction, secondAction, thirdAction, composer, 0);
                }
                return unit;
            }
        }
    }
}
