/*
 * Coroutine body that sets a MutableTransitionState's target to true, so Compose animations bound
 * to that state move toward visible. It completes in one step without suspending.
 */
package com.yandex.passport.common.ui.progress;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.animation.core.MutableTransitionState;
import kotlin.ResultKt;

public final class ShowProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableTransitionState $visibilityState;

   public ShowProgressCoroutine(MutableTransitionState visibilityState, Continuation continuation) {
      super(2, continuation);
      this.$visibilityState = visibilityState;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each start gets a new instance bound to the same state and to the given continuation.
      return new ShowProgressCoroutine(this.$visibilityState, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke builds a fresh coroutine, runs its body directly with Unit and returns Unit.
      ShowProgressCoroutine coroutine = (ShowProgressCoroutine)this.create(scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result holds a failure, before the state is touched.
      ResultKt.throwOnFailure($result);
      Boolean visible = Boolean.TRUE;
      this.$visibilityState.setTargetState(visible);
      return Unit.INSTANCE;
   }
}
