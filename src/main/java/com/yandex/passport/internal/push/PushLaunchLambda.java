/*
 * A two-argument suspend block that, when run in a CoroutineScope, launches two independent
 * coroutines in that scope and returns at once with the second one's Job. One coroutine gets the
 * service, account, token and payload, and the other gets the service, payload and account.
 * Neither waits for the other, so which one progresses first depends on the dispatcher.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.internal.PassportAccount;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class PushLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Null until create() copies the CoroutineScope in; invokeSuspend reads it as the scope to
    * launch in.
    */
   public Object scope;
   public final PushService service;
   public final PassportAccount account;
   public final String pushToken;
   public final PushPayload payload;

   public PushLaunchLambda(PushService service, PassportAccount account, String pushToken, PushPayload payload, Continuation continuation) {
      // Arity 2 covers the scope and the continuation, matching Function2.
      super(2, continuation);
      this.service = service;
      this.account = account;
      this.pushToken = pushToken;
      this.payload = payload;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      PushLaunchLambda lambda = new PushLaunchLambda(this.service, this.account, this.pushToken, this.payload, continuation);
      lambda.scope = scope;
      return lambda;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each invoke runs on a fresh copy and starts it with Unit as the initial result.
      return ((PushLaunchLambda) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Starts both coroutines in the same scope without waiting for either.
      BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterPushCoroutine(this.service, this.account, this.pushToken, this.payload, null));
      return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedRegistrationCoroutine(this.service, this.payload, this.account, null));
   }
}
