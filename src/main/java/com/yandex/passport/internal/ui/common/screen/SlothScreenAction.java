/*
 * One callback class serves two composables, chosen by the constructor that built it: the
 * string-and-throwable constructor sets kind 0 and the ZeroPageState constructor sets kind 1. The
 * four Object fields are reused with different types per kind, and invoke casts them back
 * according to the kind, so the constructor and the branch must agree. Both branches set the
 * lowest bit of the stored changed mask, adjust it with updateChangedFlags and pass it on.
 */
package com.yandex.passport.internal.ui.common.screen;

import androidx.compose.ui.Modifier;

import com.yandex.passport.common.ui.progress.ProgressProperties;
import com.yandex.passport.sloth.ui.SlothComposeKt;
import com.yandex.passport.sloth.ui.error.ZeroPageState;
import com.yandex.passport.sloth.ui.string.SlothStringRepository;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Kind 0 re-invokes the error content composable, kind 1 the sloth screen composable.
public final class SlothScreenAction implements Function2 {
    public final int $kind;
    public final int $$changed;
    /**
     * Holds the String code in kind 0 and the ZeroPageState in kind 1.
     */
    public final Object $code;
    /**
     * Holds the Throwable in kind 0 and the retry callback in kind 1.
     */
    public final Object $error;
    public final Function1 $onDismiss;
    public final Modifier $modifier;
    /**
     * Holds the title string in kind 0 and the SlothStringRepository in kind 1; $subtitle likewise
     * holds the subtitle string or the ProgressProperties.
     */
    public final Object $title;
    public final Object $subtitle;

    public SlothScreenAction(String code, String title, String subtitle, Throwable error, Modifier modifier, Function1 onDismiss, int changed) {
        this.$kind = 0;
        this.$code = code;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$error = error;
        this.$modifier = modifier;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    public SlothScreenAction(ZeroPageState zeroPageState, SlothStringRepository slothStringRepository, ProgressProperties progressProperties, Function0 onRetry, Function1 onDismiss, Modifier modifier, int changed) {
        this.$kind = 1;
        this.$code = zeroPageState;
        this.$title = slothStringRepository;
        this.$subtitle = progressProperties;
        this.$error = onRetry;
        this.$onDismiss = onDismiss;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the two constructors set $kind, so 1 is the only value that reaches the default
        // branch.
        switch (this.$kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming integer is ignored apart from the unboxing, which throws on null.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                String title = (String) this.$title;
                Modifier modifier = this.$modifier;
                Function1 onDismiss = this.$onDismiss;
                ErrorScreens.ErrorContent((String) this.$code, title, (String) this.$subtitle, (Throwable) this.$error, modifier, onDismiss, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SlothStringRepository slothStringRepository = (SlothStringRepository) this.$title;
                ProgressProperties progressProperties = (ProgressProperties) this.$subtitle;
                Function1 onDismiss = this.$onDismiss;
                Modifier modifier = this.$modifier;
                // Kind 1 has no defaults mask stored, so 0 is passed as the final argument.
                SlothComposeKt.SlothScreen((ZeroPageState) this.$code, slothStringRepository, progressProperties, (Function0) this.$error, onDismiss, modifier, composer, updatedChanged, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
