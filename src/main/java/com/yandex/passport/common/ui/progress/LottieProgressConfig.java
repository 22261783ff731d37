/*
 * Immutable progress config naming one Lottie animation resource by int id; two instances are
 * equal exactly when the ids match, and hashCode and toString use only that id.
 */
package com.yandex.passport.common.ui.progress;

import format.StringBuilderUtils;

public final class LottieProgressConfig implements ProgressConfig {
   public final int lottieAnimationResId;

   public LottieProgressConfig(int lottieAnimationResId) {
      this.lottieAnimationResId = lottieAnimationResId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LottieProgressConfig)) {
         return false;
      } else {
         // Reached only for a non-null LottieProgressConfig, so this cast cannot fail.
         return this.lottieAnimationResId == ((LottieProgressConfig)other).lottieAnimationResId;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.lottieAnimationResId);
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.appendIntAndBuild(new StringBuilder("Lottie(lottieAnimationResId="), this.lottieAnimationResId, ')');
   }
}
