/*
 * Composable content for the logout screen, built in two layers chosen by kind. The kind 0
 * instance applies the Passport theme, choosing dark or light from the properties' style, passes
 * the white-label flag, and nests a kind 1 instance as the themed body. The kind 1 instance builds
 * and remembers three callbacks and hands them, with the dependencies, to
 * DatabaseQueries.logoutScreen. Both layers share the dependencies, properties and activity
 * captured at construction.
 */
package com.yandex.passport.internal.ui.challenge.logout;

import M4.DatabaseQueries;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.yandex.passport.common.ui.compose.theme.UiStyleThemeKt;
import com.yandex.passport.common.ui.compose.theme.PassportTheme;
import com.yandex.passport.internal.ui.bouncer.roundabout.SwitchLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LogoutComposeContent implements Function2 {
    /**
     * 0 for the themed wrapper and 1 for the body; only the constructors set it, and their
     * parameter order decides which.
     */
    public final int kind;
    public final LogoutActivity activity;
    public final LogoutDependencies2 dependencies;
    public final LogoutProperties screenState;

    /**
     * Dependencies-first order builds the kind 1 body.
     */
    public LogoutComposeContent(LogoutDependencies2 dependencies,
                                LogoutProperties commandEntry,
                                LogoutActivity activity) {
        this.kind = 1;
        this.dependencies = dependencies;
        this.screenState = commandEntry;
        this.activity = activity;
    }

    /**
     * Properties-first order builds the kind 0 wrapper.
     */
    public LogoutComposeContent(LogoutProperties commandEntry,
                                LogoutDependencies2 dependencies,
                                LogoutActivity activity) {
        this.kind = 0;
        this.screenState = commandEntry;
        this.dependencies = dependencies;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        LogoutActivity logoutActivity = this.activity;
        LogoutProperties commandEntry = this.screenState;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = LogoutActivity.$stable;
                // Skip the group when nothing changed and the composer allows it.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Dark mode follows the style stored in the properties, as resolved by
                    // isDarkTheme.
                    boolean isDark = UiStyleThemeKt.isDarkTheme(commandEntry.style, composer, 0);
                    LogoutDependencies2 dependencies =
                            this.dependencies;
                    // The body is passed as a remembered composable lambda wrapping a kind 1
                    // instance with the same captures, so the logout screen renders inside the
                    // theme.
                    PassportTheme.Theme(
                            isDark,
                            dependencies.isWhiteLabel(),
                            ComposableLambdaKt.rememberComposableLambda(
                                    -1749428788, true,
                                    new LogoutComposeContent(dependencies, commandEntry, logoutActivity),
                                    composer, 54),
                            composer, 384, 0);
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i2 = LogoutActivity.$stable;
                // Same skip test on the low two bits: a flag value of 2 gives 2 and may skip,
                // while 3 gives 3 and always recomposes.
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Compose matches remembered values by call position, so these three remember
                    // steps must keep their order; reordering them would hand one callback
                    // another's slot.
                    boolean changed =
                            composer2.changedInstance(commandEntry) | composer2.changedInstance(logoutActivity);
                    Object rememberedValue = composer2.rememberedValue();
                    Object emptyStateMarker = Composer.Companion.getEmpty();
                    // The first callback is rebuilt when the properties or the activity instance
                    // changes, or on first composition while the slot is still empty.
                    if (changed || rememberedValue == emptyStateMarker) {
                        rememberedValue = new SwitchLambda(commandEntry, 3, logoutActivity);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function1 unaryFunction =
                            (Function1) rememberedValue;
                    boolean changed2 = composer2.changedInstance(logoutActivity);
                    Object rememberedValue2 = composer2.rememberedValue();
                    // The two activity callbacks depend only on the activity, so a new properties
                    // object leaves them cached.
                    if (changed2 || rememberedValue2 == emptyStateMarker) {
                        rememberedValue2 = new LogoutComposeCallback(logoutActivity, 0);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function1 unaryFunction2 =
                            (Function1) rememberedValue2;
                    boolean changed3 = composer2.changedInstance(logoutActivity);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed3 || rememberedValue3 == emptyStateMarker) {
                        rememberedValue3 = new LogoutComposeCallback(logoutActivity, 1);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    // Callbacks go in the positions LogoutScreenContent passes as onBack,
                    // onSuccess and onError: the properties-and-activity switch, then callback 0,
                    // then callback 1.
                    DatabaseQueries.logoutScreen(
                            this.dependencies,
                            unaryFunction,
                            unaryFunction2,
                            (Function1) rememberedValue3,
                            composer2,
                            0);
                }
                break;
        }
        return unit;
    }
}
