/*
 * Suspension frame for ConfigurableApiRequest.executeWithTombstone, which keeps a request, a
 * TokenProvider and one more object across the pause. invokeSuspend re-enters that static method
 * with this frame.
 */
package com.yandex.passport.data.network.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountRefreshContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public TokenProvider L$1;
   public ConfigurableApiRequest L$0;
   public Object L$2;
   public final ConfigurableApiRequest this$0;

   public AccountRefreshContinuation(final ConfigurableApiRequest this$0, final ContinuationImpl completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // The sign bit in label marks the call as a resume; null is passed because the saved fields
      // hold the working state.
      this.label |= Integer.MIN_VALUE;
      return ConfigurableApiRequest.executeWithTombstone(this.this$0, null, this);
   }
}
