/*
 * A two-argument suspend block that passes a captured Throwable to a captured onError function and
 * returns Unit. The first argument to invoke is accepted but never used, and the second is the
 * continuation. invoke builds a copy through create and runs it at once, and the body never
 * suspends.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class InvokeOnErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function1 onError;
   public final Throwable error;

   public InvokeOnErrorLambda(Function1 onError, Throwable error, Continuation completion) {
      // Arity 2 matches invoke(p1, p2): one unused value plus the continuation.
      super(2, completion);
      this.onError = onError;
      this.error = error;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new InvokeOnErrorLambda(this.onError, this.error, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The result of invokeSuspend is returned directly, and here that is Unit unless onError
      // throws.
      return ((InvokeOnErrorLambda) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before onError sees error.
      ResultKt.throwOnFailure($result);
      this.onError.invoke(this.error);
      return Unit.INSTANCE;
   }
}
