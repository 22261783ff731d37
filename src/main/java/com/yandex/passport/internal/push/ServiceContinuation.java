/*
 * Resumes PushService.handleRegistration: it stores the value it was resumed with in result, then
 * calls the static handleRegistration again with the owning service and itself as the
 * continuation.
 */
package com.yandex.passport.internal.push;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final PushService owner;

   public ServiceContinuation(PushService owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering the suspend function.
      this.state |= Integer.MIN_VALUE;
      return PushService.handleRegistration(this.owner, null, this);
   }
}
