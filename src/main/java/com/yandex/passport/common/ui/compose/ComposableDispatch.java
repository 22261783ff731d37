/*
 * Re-invokes one of several composables from a stored call: each instance keeps a kind selector,
 * the caller's changed bitmask and two arguments, and invoke, given a Composer and an Integer,
 * switches on kind, casts both arguments to that composable's parameter types and calls it with
 * the composer and a changed value that has bit 0 added. It has the same (Composer, Integer) shape
 * as ThemeContentLambda, but one class serves many composables, so kind and the argument types
 * must be chosen together whenever an instance is built.
 */
package com.yandex.passport.common.ui.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.util3.AppUtilsKt;

import kotlin.Unit;

import screens.ProgressComposables;

import kotlinx.coroutines.flow.Flow;

import com.yandex.passport.internal.ui.bouncer.BouncerComponent;
import com.yandex.passport.internal.ui.bouncer.BouncerScreens;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingScreenKt;
import com.yandex.passport.internal.ui.bouncer.model.BouncerViewState;
import com.yandex.passport.internal.ui.bouncer.model.Challenge;
import com.yandex.passport.internal.ui.bouncer.model.ChooseMaster;
import com.yandex.passport.internal.ui.bouncer.model.ErrorState;
import com.yandex.passport.internal.ui.bouncer.model.FallbackState;
import com.yandex.passport.internal.ui.bouncer.model.LoadingState;
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState;
import com.yandex.passport.internal.ui.bouncer.model.SlothState;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutKt;
import com.yandex.passport.internal.ui.bouncer.model.WaitConnectionState;
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetKt;
import com.yandex.passport.internal.ui.challenge.webview.ChallengeRetryScreenKt;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardLayoutSpec;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardScreenKt;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ComposableDispatch implements Function2 {
    // Selects which composable is re-invoked on recomposition.
    public final int kind;
    /**
     * Changed bitmask from the original call; invoke never forwards it as is, only after OR-ing in
     * 1 and passing the result through updateChangedFlags.
     */
    public final int changed;
    /**
     * Arguments for the chosen composable, in its parameter order; a type that does not match the
     * casts in the kind's case throws ClassCastException when invoke runs, not at construction.
     */
    public final Object arg0;
    public final Object arg1;

    /**
     * Takes changed before kind, the reverse of the field order, so a call written as (kind,
     * changed, ...) still compiles and then dispatches on the wrong number.
     */
    public ComposableDispatch(int changed, int kind, Object arg0, Object arg1) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        // Both casts run before the switch, so every kind fails on a non-Composer first argument
        // or a non-Integer second one.
        Composer composer = (Composer) o;
        Integer flags = (Integer) o1;
        switch (kind) {
            case 0:
                {
                    // Only dereferences flags, so a null second argument throws
                    // NullPointerException; its value is never used, and the intValue calls in the
                    // other cases do the same by unboxing.
                    flags.getClass();
                    // Bit 0 marks a forced re-run, as Theme's skip test shows: with that bit set
                    // the masked value can never equal 146, which needs bit 0 clear; a stored
                    // changed of 0 becomes updateChangedFlags(1).
                    int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    AppUtilsKt.EffectsHandler((Flow) this.arg0, (Function2) this.arg1, composer, changedBits);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    flags.intValue();
                    int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Kinds 1 to 9 share one shape, a BouncerComponent in arg0 and a view-state in
                    // arg1; only the state type and the target screen differ.
                    BouncerScreens.ViewStateScreen((BouncerComponent) this.arg0, (BouncerViewState) this.arg1, composer, changedBits);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    flags.intValue();
                    int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    BouncerScreens.ErrorScreen((BouncerComponent) this.arg0, (ErrorState) this.arg1, composer, changedBits);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    flags.intValue();
                    int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    BouncerScreens.LoadingScreen((BouncerComponent) this.arg0, (LoadingState) this.arg1, composer, changedBits);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    flags.intValue();
                    int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    BouncerScreens.ChooseMasterScreen((BouncerComponent) this.arg0, (ChooseMaster) this.arg1, composer, changedBits);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    flags.intValue();
                    int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    BouncerScreens.ChallengeScreen((BouncerComponent) this.arg0, (Challenge) this.arg1, composer, changedBits);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    flags.intValue();
                    int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    BouncerScreens.SlothScreen((BouncerComponent) this.arg0, (SlothState) this.arg1, composer, changedBits);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    flags.intValue();
                    int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ProgressComposables.FallbackScreen((BouncerComponent) this.arg0, (FallbackState) this.arg1, composer, changedBits);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    flags.intValue();
                    int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    LoadingScreenKt.ConnectionLostScreen((BouncerComponent) this.arg0, (WaitConnectionState) this.arg1, composer, changedBits);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    flags.intValue();
                    int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    RoundaboutKt.RoundaboutScreen((BouncerComponent) this.arg0, (RoundaboutState) this.arg1, composer, changedBits);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    flags.getClass();
                    int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Kind 10 breaks the screen shape: arg0 must be a List and arg1 a Modifier.
                    LogoutBottomSheetKt.LogoutAccountsSheet((List) this.arg0, (Modifier) this.arg1, composer, changedBits);
                    return Unit.INSTANCE;
                }
            // Switch labels match by value, so case 12 appearing before case 11 has no effect on
            // which branch runs.
            case 12:
                {
                    flags.intValue();
                    int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ChallengeRetryScreenKt.RetryScreen((String) this.arg0, (Function0) this.arg1, composer, changedBits);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    flags.intValue();
                    int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Kind 11 needs a Function1 in arg1, whereas kind 12 takes a Function0 there;
                    // swapping instances between the two kinds throws ClassCastException.
                    android.support.v4.media.session.a_2.b((String) this.arg0, (Function1) this.arg1, composer, changedBits);
                    return Unit.INSTANCE;
                }
            // Every kind other than 0 to 12, such as 13 or -1, lands here and reaches
            // layoutContent, with arg0 cast to WebCardLayoutSpec and arg1 to Function2.
            default:
                {
                    flags.getClass();
                    int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    Function2 itemCreator = (Function2) this.arg1;
                    WebCardScreenKt.layoutContent((WebCardLayoutSpec) this.arg0, itemCreator, composer, changedBits);
                    return Unit.INSTANCE;
                }
        }
    }
}
