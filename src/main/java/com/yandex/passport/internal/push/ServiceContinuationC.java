/*
 * Resumes the static PushService.handleUnregistration: after storing the delivered value it passes
 * the owner explicitly and itself as the continuation; the account and request fields are held
 * here across the suspension.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.internal.push.PushAccountSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuationC extends ContinuationImpl {
   public PushAccountSource account;
   public PushRequest request;
   public Object result;
   public int state;
   public final PushService owner;

   public ServiceContinuationC(PushService owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering the suspend function.
      this.state |= Integer.MIN_VALUE;
      return PushService.handleUnregistration(this.owner, null, this);
   }
}
