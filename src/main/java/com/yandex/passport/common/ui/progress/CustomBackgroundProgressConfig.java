/*
 * Immutable value holding one background resource id for a progress indicator; equality, hashing
 * and the text form all come from that single int, so two configs with the same id are
 * interchangeable.
 */
package com.yandex.passport.common.ui.progress;

import format.StringBuilderUtils;

public final class CustomBackgroundProgressConfig implements ProgressBackgroundConfig {
   public final int backgroundResId;

   public CustomBackgroundProgressConfig(int backgroundResId) {
      this.backgroundResId = backgroundResId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomBackgroundProgressConfig)) {
         return false;
      } else {
         return this.backgroundResId == ((CustomBackgroundProgressConfig)other).backgroundResId;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.backgroundResId);
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.appendIntAndBuild(new StringBuilder("Custom(backgroundResId="), this.backgroundResId, ')');
   }
}
