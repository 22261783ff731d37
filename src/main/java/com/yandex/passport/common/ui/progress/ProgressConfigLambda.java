/*
 * Function object that replays ProgressComposables.Progress with a style, a visibility flag, an
 * enabled flag and a modifier captured at construction, together with the captured changed flags.
 * Compose calls it through the untyped invoke, which casts the composer, unboxes the int and
 * forwards to the typed overload; the result is always Unit.
 */
package com.yandex.passport.common.ui.progress;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import progressui.ProgressComposables;

public final class ProgressConfigLambda implements Function2 {
   public final int $$changedFlags;
   public final boolean $enabled;
   public final Modifier $modifier;
   public final ProgressConfig $style;
   public final boolean $visible;

   public ProgressConfigLambda(ProgressConfig style, boolean visible, boolean enabled, Modifier modifier, int changedFlags) {
      this.$style = style;
      this.$visible = visible;
      this.$enabled = enabled;
      this.$modifier = modifier;
      this.$$changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Integer)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      ProgressConfig style = this.$style;
      boolean visible = this.$visible;
      boolean enabled = this.$enabled;
      Modifier modifier = this.$modifier;
      int flags = this.$$changedFlags;
      // The incoming changed value is replaced: the stored flags get their lowest bit set and pass
      // through updateChangedFlags before the call.
      changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
      ProgressComposables.Progress(style, visible, enabled, modifier, composer, changed);
   }
}
