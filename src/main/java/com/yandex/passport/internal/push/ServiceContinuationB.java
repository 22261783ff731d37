/*
 * Resumes PushService.handlePayload: it stores the delivered value, then re-enters handlePayload
 * on the owner with itself as the continuation; payload and account are held here across the
 * suspension.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.internal.push.PushAccountSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuationB extends ContinuationImpl {
   public Object result;
   public PushPayload payload;
   public int state;
   public final PushService owner;
   public PushAccountSource account;

   public ServiceContinuationB(PushService owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering the suspend function.
      this.state |= Integer.MIN_VALUE;
      return this.owner.handlePayload(null, null, this);
   }
}
