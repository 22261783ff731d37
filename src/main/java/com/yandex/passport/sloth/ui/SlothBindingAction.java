/*
 * Captures every argument of SlothComposeKt.SlothWebContent so the call can be replayed as a
 * two-argument Compose function. The constructor takes the handlers in a different order from the
 * field list, so callers passing arguments by position must follow the constructor signature.
 * invoke rebuilds the call with the current Composer and recomputed changed flags, then returns
 * Unit.
 */
package com.yandex.passport.sloth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SlothBindingAction implements Function2 {
    public final SlothUiComponent binding;
    public final Function0 onCancel;
    public final Function0 onDone;
    public final Function1 onError;
    public final Function1 onEvent;
    public final Function0 onFinish;
    public final Function1 onMessage;
    public final Function0 onRetry;
    public final Function0 onSkip;
    public final Function1 onStart;
    public final Flow scope;
    public final int selectionModeFlags;
    public final int extraFlags;
    public final ApplicationDetailsProvider config;
    public final boolean enabled;

    public SlothBindingAction(SlothUiComponent binding, Flow scope, ApplicationDetailsProvider config, Function1 onStart, Function0 onFinish, Function1 onError, Function0 onCancel, Function0 onRetry, Function0 onSkip, Function0 onDone, Function1 onEvent, Function1 onMessage, boolean enabled, int selectionModeFlags, int extraFlags) {
        this.binding = binding;
        this.scope = scope;
        this.config = config;
        this.onStart = onStart;
        this.onFinish = onFinish;
        this.onError = onError;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onSkip = onSkip;
        this.onDone = onDone;
        this.onEvent = onEvent;
        this.onMessage = onMessage;
        this.enabled = enabled;
        this.selectionModeFlags = selectionModeFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // scope must really be a MutableSharedFlow or the cast fails. selectionModeFlags is ORed
        // with 1 before updateChangedFlags (6 becomes 7, for example), extraFlags passes through
        // unchanged, and the trailing 0 is a fixed argument.
        SlothComposeKt.SlothWebContent(this.binding, (MutableSharedFlow) this.scope, this.config, this.onStart, this.onFinish, this.onError, this.onCancel, this.onRetry, this.onSkip, this.onDone, this.onEvent, this.onMessage, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.selectionModeFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.extraFlags), 0);
        return Unit.INSTANCE;
    }
}
