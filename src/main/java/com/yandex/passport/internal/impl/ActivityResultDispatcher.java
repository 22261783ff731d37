/*
 * Receives an Android activity result, logs it at DEBUG when logging is on, and forwards the same
 * value through two coroutines launched on the EventReporter's scope. The first coroutine of each
 * pair gets target and the second gets fallback, so one result reaches both shared flows.
 * caseIndex, fixed at construction, only picks which pair of coroutine classes runs; the logging
 * and launch steps are the same in every case. The callback returns once both launches are
 * scheduled and does not wait for the emissions.
 */
package com.yandex.passport.internal.impl;

import com.yandex.passport.common.logger.LogLevel2;
import com.yandex.passport.common.logger.Logger2;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.activity.result.ActivityResultCallback;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.internal.ContextScope;

// Logs an activity result and hands it to both flows on the reporter's scope; the case index picks the coroutine pair.
public final class ActivityResultDispatcher implements ActivityResultCallback {
    /**
     * Shared flow handed to the second coroutine of each pair.
     */
    public final MutableSharedFlow fallback;
    /**
     * Only its scope is read; both coroutines of every case run in it.
     */
    public final EventReporter holder;
    /**
     * Shared flow handed to the first coroutine of each pair.
     */
    public final MutableSharedFlow target;
    /**
     * Selects the pair: 0 to 4 choose B/C, E/F, G/H, I/J and K/L; any other value, such as 5 or
     * -1, falls to M/N.
     */
    public final int caseIndex;

    public ActivityResultDispatcher(MutableSharedFlow target, EventReporter holder, MutableSharedFlow fallback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.holder = holder;
        this.fallback = fallback;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (caseIndex) {
            case 0: {
                // The message is built only when the logger delegate is enabled; a null result
                // prints as "Activity result null" because StringBuilder.append writes the text
                // null.
                if (Logger2.delegate.isEnabled()) {
                    LogLevel2 level = LogLevel2.DEBUG;
                    StringBuilder sb = new StringBuilder("Activity result ");
                    sb.append(obj);
                    Logger2.log(level, null, sb.toString());
                }
                EventReporter reporter = this.holder;
                MutableSharedFlow target = this.target;
                // The second argument is passed as null and obj goes unchanged to both coroutines,
                // so they see the same instance.
                ActivityResultCoroutineB cb = new ActivityResultCoroutineB(target, null, obj);
                // The scope is cast to ContextScope, so a scope of any other class throws
                // ClassCastException here; EmptyCoroutineContext adds nothing to the scope's
                // context and DEFAULT schedules the block at once.
                BuildersKt.launch((ContextScope) reporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, cb);
                ActivityResultCoroutineC cc = new ActivityResultCoroutineC(this.fallback, null, obj);
                // Nothing here orders this launch against the first one, so the two flows may
                // receive the value in either order.
                BuildersKt.launch((ContextScope) reporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, cc);
                return;
            }
            // Same steps as case 0, with E feeding target and F feeding fallback.
            case 1: {
                if (Logger2.delegate.isEnabled()) {
                    LogLevel2 level = LogLevel2.DEBUG;
                    StringBuilder sb = new StringBuilder("Activity result ");
                    sb.append(obj);
                    Logger2.log(level, null, sb.toString());
                }
                EventReporter reporter = this.holder;
                MutableSharedFlow target = this.target;
                ActivityResultCoroutineE ce = new ActivityResultCoroutineE(target, null, obj);
                BuildersKt.launch((ContextScope) reporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ce);
                ActivityResultCoroutineF cf = new ActivityResultCoroutineF(this.fallback, null, obj);
                BuildersKt.launch((ContextScope) reporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, cf);
                return;
            }
            // Same steps, with G feeding target and H feeding fallback.
            case 2: {
                if (Logger2.delegate.isEnabled()) {
                    LogLevel2 level = LogLevel2.DEBUG;
                    StringBuilder sb = new StringBuilder("Activity result ");
                    sb.append(obj);
                    Logger2.log(level, null, sb.toString());
                }
                EventReporter reporter = this.holder;
                MutableSharedFlow target = this.target;
                ActivityResultCoroutineG cg = new ActivityResultCoroutineG(target, null, obj);
                BuildersKt.launch((ContextScope) reporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, cg);
                ActivityResultCoroutineH ch = new ActivityResultCoroutineH(this.fallback, null, obj);
                BuildersKt.launch((ContextScope) reporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ch);
                return;
            }
            case 3: {
                if (Logger2.delegate.isEnabled()) {
                    LogLevel2 level = LogLevel2.DEBUG;
                    StringBuilder sb = new StringBuilder("Activity result ");
                    sb.append(obj);
                    Logger2.log(level, null, sb.toString());
                }
                EventReporter reporter = this.holder;
                MutableSharedFlow target = this.target;
                ActivityResultCoroutineI ci = new ActivityResultCoroutineI(target, null, obj);
                BuildersKt.launch((ContextScope) reporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ci);
                ActivityResultCoroutineJ cj = new ActivityResultCoroutineJ(this.fallback, null, obj);
                BuildersKt.launch((ContextScope) reporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, cj);
                return;
            }
            // Same steps, with K feeding target and L feeding fallback.
            case 4: {
                if (Logger2.delegate.isEnabled()) {
                    LogLevel2 level = LogLevel2.DEBUG;
                    StringBuilder sb = new StringBuilder("Activity result ");
                    sb.append(obj);
                    Logger2.log(level, null, sb.toString());
                }
                EventReporter reporter = this.holder;
                MutableSharedFlow target = this.target;
                ActivityResultCoroutineK ck = new ActivityResultCoroutineK(target, null, obj);
                BuildersKt.launch((ContextScope) reporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ck);
                ActivityResultCoroutineL cl = new ActivityResultCoroutineL(this.fallback, null, obj);
                BuildersKt.launch((ContextScope) reporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, cl);
                return;
            }
            // Reached for every caseIndex outside 0 to 4; M feeds target and N feeds fallback.
            default: {
                if (Logger2.delegate.isEnabled()) {
                    LogLevel2 level = LogLevel2.DEBUG;
                    StringBuilder sb = new StringBuilder("Activity result ");
                    sb.append(obj);
                    Logger2.log(level, null, sb.toString());
                }
                EventReporter reporter = this.holder;
                MutableSharedFlow target = this.target;
                ActivityResultCoroutineM cm = new ActivityResultCoroutineM(target, null, obj);
                BuildersKt.launch((ContextScope) reporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, cm);
                ActivityResultCoroutineN cn = new ActivityResultCoroutineN(this.fallback, null, obj);
                BuildersKt.launch((ContextScope) reporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, cn);
                return;
            }
        }
    }
}
