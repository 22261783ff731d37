/*
 * Immutable value holding one int percentage; equality, hash code and text form all come only from
 * that field.
 */
package app.binding;

import util.StringBuilderHelper;

public final class UpdateBarProgressViewState {
  public final int progressPercent;
  public UpdateBarProgressViewState(int i) {
    this.progressPercent = i;
  }

  public final boolean equals(Object obj) {
    // Equal when the other object is the same type with the same percentage; null or any other
    // type gives false.
    return this == obj || ((obj instanceof UpdateBarProgressViewState) && this.progressPercent == ((UpdateBarProgressViewState) obj).progressPercent);
  }

  public final int hashCode() {
    return Integer.hashCode(this.progressPercent);
  }

  public final String toString() {
    return StringBuilderHelper.build(new StringBuilder("UpdateBarProgressViewState(progressPercent="), this.progressPercent, ")");
  }
}
