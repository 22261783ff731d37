/*
 * Holds the suspended state of AccountRequestClient.deleteAccount so the coroutine can resume
 * there; invokeSuspend stores the incoming result and calls deleteAccount again with itself.
 */
package com.yandex.passport.data.network.core;

import app.http.RequestFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountDeleteContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public RequestFlow L$0;
   public final AccountRequestClient this$0;

   public AccountDeleteContinuation(final AccountRequestClient this$0, final ContinuationImpl completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Sets the sign bit of label so deleteAccount sees a resumption of this frame rather than a
      // fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.deleteAccount(null, this);
   }
}
