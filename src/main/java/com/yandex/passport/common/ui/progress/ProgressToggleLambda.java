/*
 * Function object whose kind, fixed by the constructor that runs, picks between
 * ProgressComposables.ProgressToggle (kind 0, a visibility flag plus a Modifier) and
 * AccountItemViews.AccountItem (kind 1, a ProgressConfig plus a visibility flag). The non-boolean
 * argument of either pair is kept in one Object field and cast back when the function is invoked.
 */
package com.yandex.passport.common.ui.progress;

import androidx.compose.ui.Modifier;
import accountui.AccountItemViews;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import progressui.ProgressComposables;

public final class ProgressToggleLambda implements Function2 {
   public final int $flags;
   public final int kind;
   public final Object $transformedItems;
   public final boolean $visible;

   public ProgressToggleLambda(boolean visible, Modifier modifier, int flags) {
      this.kind = 0;
      this.$visible = visible;
      this.$transformedItems = modifier;
      this.$flags = flags;
   }

   /**
    * The argument order differs from the kind 0 constructor: the config comes first, then
    * visibility.
    */
   public ProgressToggleLambda(ProgressConfig style, boolean visible, int flags) {
      this.kind = 1;
      this.$transformedItems = style;
      this.$visible = visible;
      this.$flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.kind) {
         case 0:
            this.invoke((Composer)composer, ((Integer)changed).intValue());
            break;
         default:
            this.invoke((Composer)composer, ((Integer)changed).intValue());
      }
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      switch(this.kind) {
         case 0:
            // Each branch sets the lowest bit of the stored flags and normalises them with
            // updateChangedFlags; the changed parameter is not used, and no separate default mask
            // is passed.
            int flags = this.$flags | 1;
            ProgressComposables.ProgressToggle(this.$visible, (Modifier)this.$transformedItems, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
            break;
         default:
            AccountItemViews.AccountItem((ProgressConfig)this.$transformedItems, this.$visible, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
      }

   }
}
