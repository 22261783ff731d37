/*
 * Immutable progress config carrying a single visibility delay as a long, which alone is compared,
 * hashed and printed.
 */
package com.yandex.passport.common.ui.progress;

import strings.HashUtils;

public final class DefaultProgressConfig implements ProgressConfig {
   public final long visibilityDelay;

   /**
    * The no-arg form uses a delay of 0.
    */
   public DefaultProgressConfig() {
      this(0L);
   }

   public DefaultProgressConfig(long visibilityDelay) {
      this.visibilityDelay = visibilityDelay;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DefaultProgressConfig)) {
         return false;
      } else {
         return this.visibilityDelay == ((DefaultProgressConfig)other).visibilityDelay;
      }
   }

   @Override
   public final int hashCode() {
      // Long.hashCode folds the high 32 bits into the low ones, so small non-negative delays such
      // as 300 hash to themselves.
      return Long.hashCode(this.visibilityDelay);
   }

   @Override
   public final String toString() {
      return HashUtils.appendLongAndBuild(new StringBuilder("Default(visibilityDelay="), this.visibilityDelay, ')');
   }
}
