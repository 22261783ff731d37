/*
 * Suspension frame for ConfigurableApiRequest.executeForAccount, holding a request and one more
 * value while it waits. invokeSuspend stores the result and calls the static method again with
 * itself.
 */
package com.yandex.passport.data.network.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountSyncContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public ConfigurableApiRequest L$0;
   public Object L$1;
   public final ConfigurableApiRequest this$0;

   public AccountSyncContinuation(final ConfigurableApiRequest this$0, final ContinuationImpl completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE tells executeForAccount it is resuming this frame, which is
      // why null can stand in for its argument.
      this.label |= Integer.MIN_VALUE;
      return ConfigurableApiRequest.executeForAccount(this.this$0, null, this);
   }
}
