/*
 * Suspension frame for UsingMasterTokenRequestUseCase.executeWithMasterToken, saving request
 * params, one object and an int counter; invokeSuspend stores the result and calls that method
 * again with itself.
 */
package com.yandex.passport.data.network.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public RequestParams L$0;
   public Object L$1;
   public int I$0;
   public final UsingMasterTokenRequestUseCase this$0;

   public TokenContinuation(final UsingMasterTokenRequestUseCase this$0, final ContinuationImpl completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption, so the saved params in L$0 are used and the
      // null argument is ignored.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.executeWithMasterToken(null, this);
   }
}
