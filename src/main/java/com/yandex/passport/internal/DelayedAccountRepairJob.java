/*
 * Runs as a two-argument suspend lambda that restores accounts held in the delayed-accounts store.
 * It takes the repairer from the process-wide component, loads the stored entries, converts them
 * to AccountRecord values and saves each one through the accounts saver. No step passes a
 * continuation onward, so the body cannot suspend: invoke runs it to completion on the calling
 * thread and returns Unit.
 */
package com.yandex.passport.internal;

import com.yandex.passport.common.logger.LogLevel2;
import com.yandex.passport.common.logger.Logger2;
import com.yandex.passport.internal.analytics.AnalyticsTrigger;
import com.yandex.passport.internal.core.accounts.DelayedAccountCoordinator;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.report.OnFailedRestoreAccounts;
import com.yandex.passport.internal.report.PushExtraParam;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class DelayedAccountRepairJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PassportProcessGlobalComponent component;

   public DelayedAccountRepairJob(PassportProcessGlobalComponent component, Continuation continuation) {
      super(2, continuation);
      this.component = component;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new DelayedAccountRepairJob(component, continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Builds a fresh job for the new continuation and runs its body at once with Unit; the
      // body's return value is discarded and Unit is returned.
      DelayedAccountRepairJob job = (DelayedAccountRepairJob) this.create(p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   // Inserts the delayed accounts; any failure is reported instead of thrown.
   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows straight away if the lambda was resumed with a failed Result, before any store
      // access.
      ResultKt.throwOnFailure(result);
      DelayedAccountCoordinator delayedAccountRepairer = this.component.getDelayedAccountRepairer();
      try {
         ArrayList storedAccounts = delayedAccountRepairer.delayedAccountsStore.loadAll();
         // The raw stored entries are loaded first, then converted into the records that will be
         // saved.
         ArrayList delayedAccounts = delayedAccountRepairer.delayedAccountsConverter.convert(storedAccounts);
         // The check keeps the list's string form from being built when logging is off.
         if (Logger2.isEnabled()) {
            Logger2.log(LogLevel2.DEBUG, null, "tryInsertDelayedAccounts delayedAccounts: " + delayedAccounts);
         }
         // Each account is saved with the DELAYED_ACCOUNT_REPAIR trigger and the flag set to true;
         // one try covers the whole loop, so an exception stops the remaining saves.
         for (AccountRecord account : (ArrayList<AccountRecord>) delayedAccounts) {
            delayedAccountRepairer.accountsSaver.save(account, AnalyticsTrigger.DELAYED_ACCOUNT_REPAIR, true);
         }
      } catch (Throwable e) {
         // The caught Throwable is wrapped in a PushExtraParam so the report carries it under
         // OnFailedRestoreAccounts.
         delayedAccountRepairer.reporter.report(OnFailedRestoreAccounts.INSTANCE, new PushExtraParam(e));
      }
      return Unit.INSTANCE;
   }
}
