/*
 * Continuation state for one suspending call of LogoutBottomSheetViewModel.emitLogoutState,
 * holding its resumed result and step label.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final LogoutBottomSheetViewModel owner;

   public SuspendContinuation(LogoutBottomSheetViewModel owner, ContinuationImpl $completion) {
      super($completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Integer.MIN_VALUE sets only the sign bit, so label 1 becomes -2147483647 while its low
      // bits keep the step number.
      this.label |= Integer.MIN_VALUE;
      return LogoutBottomSheetViewModel.emitLogoutState(this.owner, null, this);
   }
}
