/*
 * Function object that replays a ProgressComposables.ProgressAction call from captured arguments:
 * a resource id, a modifier, an action callback, a padding value and two flag ints. The untyped
 * invoke unboxes the int argument, forwards to the typed overload and returns Unit.
 */
package com.yandex.passport.common.ui.progress;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import progressui.ProgressComposables;

public final class ProgressFunctionLambda implements Function2 {
   public final Function0 $action;
   public final int $$changedFlags;
   public final int $$default;
   public final int $padding;
   public final Modifier $modifier;
   public final int $resId;

   /**
    * changedFlags and defaultFlags are kept apart; defaultFlags goes through untouched as
    * ProgressAction's last argument.
    */
   public ProgressFunctionLambda(int resId, Modifier modifier, Function0 action, int padding, int changedFlags, int defaultFlags) {
      this.$resId = resId;
      this.$modifier = modifier;
      this.$action = action;
      this.$padding = padding;
      this.$$changedFlags = changedFlags;
      this.$$default = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Integer)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // The changed parameter is reused to hold the resource id, so the caller's value is
      // discarded; that id becomes the first argument to ProgressAction.
      changed = this.$resId;
      Modifier modifier = this.$modifier;
      Function0 action = this.$action;
      int padding = this.$padding;
      int flags = this.$$changedFlags;
      int defaultFlags = this.$$default;
      flags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
      ProgressComposables.ProgressAction(changed, modifier, action, padding, composer, flags, defaultFlags);
   }
}
