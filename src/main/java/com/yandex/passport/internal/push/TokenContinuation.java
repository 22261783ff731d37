/*
 * Resumes PushTokenFetcher.fetchToken: it stores the delivered value and calls fetchToken again
 * with itself as the only argument; apart from result and state, this object keeps no saved
 * values.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.internal.push.PushTokenFetcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final PushTokenFetcher owner;

   public TokenContinuation(PushTokenFetcher owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering the suspend function.
      this.state |= Integer.MIN_VALUE;
      return this.owner.fetchToken(this);
   }
}
