/*
 * Suspension frame for ApiRequestUseCase.executeWithToken, holding the use case and one more value
 * across the pause; invokeSuspend records the result and resumes the static method.
 */
package com.yandex.passport.data.network.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayedTokenContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public ApiRequestUseCase L$0;
   public Object L$1;
   public final ApiRequestUseCase this$0;

   public DelayedTokenContinuation(final ApiRequestUseCase this$0, final ContinuationImpl completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Setting the top bit of label marks a resume, so executeWithToken continues from the saved
      // state instead of starting over.
      this.label |= Integer.MIN_VALUE;
      return ApiRequestUseCase.executeWithToken(this.this$0, null, this);
   }
}
