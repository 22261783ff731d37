/*
 * Immutable width and height pair in pixels for sizing a progress indicator; equality needs both
 * dimensions to match and the hash mixes both, so equal configs always hash alike.
 */
package com.yandex.passport.common.ui.progress;

import format.StringBuilderUtils;

public final class CustomSizeProgressConfig implements ProgressSizeConfig {
   public final int heightPx;
   public final int widthPx;

   /**
    * The argument order is width then height, the reverse of the field declarations.
    */
   public CustomSizeProgressConfig(int widthPx, int heightPx) {
      this.widthPx = widthPx;
      this.heightPx = heightPx;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CustomSizeProgressConfig) {
            CustomSizeProgressConfig config = (CustomSizeProgressConfig)other;
            if (this.widthPx == config.widthPx) {
               if (this.heightPx == config.heightPx) {
                  return true;
               }

               return false;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the value itself, so width 2 and height 3 give 3 + 2*31 = 65; int
      // overflow just wraps.
      return Integer.hashCode(this.heightPx) + Integer.hashCode(this.widthPx) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Custom(widthPx=");
      builder.append(this.widthPx);
      builder.append(", heightPx=");
      return StringBuilderUtils.appendIntAndBuild(builder, this.heightPx, ')');
   }
}
