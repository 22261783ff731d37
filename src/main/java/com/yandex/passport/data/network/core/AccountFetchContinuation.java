/*
 * Carries the state of AccountRequestClient.fetchAccount across a suspension; on resume,
 * invokeSuspend saves the delivered result and hands control back to fetchAccount.
 */
package com.yandex.passport.data.network.core;

import app.rx.FlowSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountFetchContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public FlowSource L$0;
   public final AccountRequestClient this$0;

   public AccountFetchContinuation(final AccountRequestClient this$0, final ContinuationImpl completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // The high bit flags a resumption, so fetchAccount reuses this object instead of allocating
      // a new continuation.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchAccount(null, this);
   }
}
