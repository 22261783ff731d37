/*
 * A LogoutState2 value that carries an Exception, with equality, hash and string form all based on
 * that one field.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

public final class ExceptionState implements LogoutState2 {
   /**
    * Must not be null, because hashCode and equals call methods on it directly.
    */
   public final Exception throwable;

   public ExceptionState(Exception throwable) {
      this.throwable = throwable;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Exception(throwable=");
      builder.append(this.throwable);
      builder.append(')');
      return builder.toString();
   }

   public int hashCode() {
      return this.throwable.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExceptionState)) {
         return false;
      } else if (!this.throwable.equals(((ExceptionState)other).throwable)) {
         return false;
      } else {
         return true;
      }
   }
}
