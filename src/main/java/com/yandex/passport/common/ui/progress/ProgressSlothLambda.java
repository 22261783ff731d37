/*
 * Function object shared by two composable calls and chosen by kind. Kind 0 replays
 * ProgressComposables.ProgressContent with a ProgressConfig and a Modifier; any other kind replays
 * SlothComposeKt.SlothRoute with SlothDependencies and a String. The two captured arguments are
 * stored as Object so that one class serves both calls, and their real types depend on kind.
 */
package com.yandex.passport.common.ui.progress;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.yandex.passport.sloth.ui.SlothComposeKt;
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import progressui.ProgressComposables;

public final class ProgressSlothLambda implements Function2 {
   public final int $$changedFlags;
   public final Object $dependencies;
   public final int $flags;
   public final int kind;
   public final Object $text;

   /**
    * Callers must pair kind with matching argument types; a mismatch fails with ClassCastException
    * only when the function is invoked.
    */
   public ProgressSlothLambda(Object dependencies, Object text, int changedFlags, int flags, int kind) {
      this.kind = kind;
      this.$dependencies = dependencies;
      this.$text = text;
      this.$$changedFlags = changedFlags;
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
      int flags;
      switch(this.kind) {
         case 0:
            changed = this.$$changedFlags;
            ProgressConfig style = (ProgressConfig)this.$dependencies;
            Modifier modifier = (Modifier)this.$text;
            flags = this.$flags;
            // In both branches the stored changed flags, not the parameter, get their lowest bit
            // set and pass through updateChangedFlags; $flags goes through as the final argument.
            changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            ProgressComposables.ProgressContent(style, modifier, composer, changed, flags);
            break;
         default:
            flags = this.$$changedFlags;
            SlothComposeKt.SlothRoute((SlothDependencies)this.$dependencies, (String)this.$text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.$flags);
      }

   }
}
