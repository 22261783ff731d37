/*
 * Recomposition callback for the SlothScreen composable. It keeps every argument of one call, and
 * when Compose invokes it with a Composer, it repeats that call with the same params, builder,
 * three callbacks and headers.
 */
package com.yandex.passport.internal.ui.sloth.screen;

import androidx.compose.runtime.Composer;
import com.yandex.passport.sloth.data.SlothParams;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.util3.AppUtilsKtKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SlothScreenRenderer implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final SlothScreenComponentBuilder $slothScreenComponentBuilder;
    public final Function1 $onFinish;
    public final Function1 $onSlothUiWish;
    public final Function1 $onWish;
    public final Map $slothHeaders;
    public final SlothParams $slothParams;

    public SlothScreenRenderer(SlothParams slothParams, SlothScreenComponentBuilder slothScreenComponentBuilder, Function1 function1, Function1 function12, Function1 function13, Map map, int i, int i2) {
        this.$slothParams = slothParams;
        this.$slothScreenComponentBuilder = slothScreenComponentBuilder;
        this.$onSlothUiWish = function1;
        this.$onWish = function12;
        this.$onFinish = function13;
        this.$slothHeaders = map;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // OR with 1 sets the low bit of the captured flags before updateChangedFlags, e.g. 6
        // becomes 7. The Integer argument is only cast and never read, so the flags always come
        // from $$changed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AppUtilsKtKt.SlothScreen(this.$slothParams, this.$slothScreenComponentBuilder, this.$onSlothUiWish, this.$onWish, this.$onFinish, this.$slothHeaders, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
