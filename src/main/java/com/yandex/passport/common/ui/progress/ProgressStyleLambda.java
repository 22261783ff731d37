/*
 * Function object with two constructors that select one of two composable calls. The
 * ProgressConfig constructor sets kind 0, which later calls ProgressComposables.ProgressStyle; the
 * String constructor sets kind 1, which later calls UserAvatarKt.UserAvatar. Fields are shared
 * between the two uses, so $content is an Object whose real type follows kind.
 */
package com.yandex.passport.common.ui.progress;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.UserAvatarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import progressui.ProgressComposables;

public final class ProgressStyleLambda implements Function2 {
   public final int $changedFlags;
   public final Modifier $changeDetector;
   public final Object $content;
   public final int $flags;
   public final boolean $isAggressive;
   public final int kind;

   /**
    * Kind 0 constructor. changedFlags is later normalised as the changed mask, while flags reaches
    * ProgressStyle unchanged as its last argument.
    */
   public ProgressStyleLambda(Modifier modifier, ProgressConfig content, boolean isAggressive, int changedFlags, int flags) {
      this.kind = 0;
      this.$changeDetector = modifier;
      this.$content = content;
      this.$isAggressive = isAggressive;
      this.$changedFlags = changedFlags;
      this.$flags = flags;
   }

   /**
    * Kind 1 constructor. Here changedFlags is passed to UserAvatar as an ordinary int argument,
    * and flags is the value that becomes the changed mask.
    */
   public ProgressStyleLambda(String content, int changedFlags, boolean isAggressive, Modifier modifier, int flags) {
      this.kind = 1;
      this.$content = content;
      this.$changedFlags = changedFlags;
      this.$isAggressive = isAggressive;
      this.$changeDetector = modifier;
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
      Modifier modifier;
      boolean isAggressive;
      int flags;
      int updatedFlags;
      switch(this.kind) {
         case 0:
            modifier = this.$changeDetector;
            ProgressConfig content = (ProgressConfig)this.$content;
            isAggressive = this.$isAggressive;
            flags = this.$changedFlags;
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            ProgressComposables.ProgressStyle(modifier, content, isAggressive, composer, updatedFlags, this.$flags);
            break;
         default:
            flags = this.$changedFlags;
            isAggressive = this.$isAggressive;
            modifier = this.$changeDetector;
            changed = this.$flags;
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // UserAvatar receives the string, the int, the boolean, the modifier, the composer and
            // then the normalised mask; both branches ignore the incoming changed value.
            UserAvatarKt.UserAvatar((String)this.$content, flags, isAggressive, modifier, composer, updatedFlags);
      }

   }
}
