/*
 * Turns each activity result into a coroutine body that emits one value to one MutableSharedFlow.
 * The launcher builds a subclass with the target flow and the value, and launching it runs invoke,
 * which calls emit. Every named subclass below only passes its flow and value up to the shared
 * base, so all of them behave the same. Callers and order stay with the launcher; these classes
 * keep no state beyond the two fields.
 */
package com.yandex.passport.internal.impl

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The coroutine that hands one activity result to one flow ([ActivityResultDispatcher] launches
 * them). Each kind of the dispatcher has its own pair (its target's and its fallback's), all doing
 * this.
 */
open class ActivityResultEmission(
    private val flow: MutableSharedFlow<Any?>,
    private val value: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * emit can suspend the launched coroutine until the flow takes the value. Whether it waits,
     * buffers or drops the value when no collector is active depends on how the flow was built,
     * meaning its replay and buffer settings.
     */
    override suspend fun invoke(scope: CoroutineScope) = flow.emit(value)
}

/**
 * These twelve subclasses (B through N, with no A or D) add no code of their own. A change to the
 * base's emit changes all of them at once.
 */
class ActivityResultCoroutineB(flow: MutableSharedFlow<Any?>, completion: Continuation<*>?, value: Any?) : ActivityResultEmission(flow, value)
class ActivityResultCoroutineC(flow: MutableSharedFlow<Any?>, completion: Continuation<*>?, value: Any?) : ActivityResultEmission(flow, value)
class ActivityResultCoroutineE(flow: MutableSharedFlow<Any?>, completion: Continuation<*>?, value: Any?) : ActivityResultEmission(flow, value)
class ActivityResultCoroutineF(flow: MutableSharedFlow<Any?>, completion: Continuation<*>?, value: Any?) : ActivityResultEmission(flow, value)
class ActivityResultCoroutineG(flow: MutableSharedFlow<Any?>, completion: Continuation<*>?, value: Any?) : ActivityResultEmission(flow, value)
class ActivityResultCoroutineH(flow: MutableSharedFlow<Any?>, completion: Continuation<*>?, value: Any?) : ActivityResultEmission(flow, value)
class ActivityResultCoroutineI(flow: MutableSharedFlow<Any?>, completion: Continuation<*>?, value: Any?) : ActivityResultEmission(flow, value)
class ActivityResultCoroutineJ(flow: MutableSharedFlow<Any?>, completion: Continuation<*>?, value: Any?) : ActivityResultEmission(flow, value)
class ActivityResultCoroutineK(flow: MutableSharedFlow<Any?>, completion: Continuation<*>?, value: Any?) : ActivityResultEmission(flow, value)
class ActivityResultCoroutineL(flow: MutableSharedFlow<Any?>, completion: Continuation<*>?, value: Any?) : ActivityResultEmission(flow, value)
class ActivityResultCoroutineM(flow: MutableSharedFlow<Any?>, completion: Continuation<*>?, value: Any?) : ActivityResultEmission(flow, value)
class ActivityResultCoroutineN(flow: MutableSharedFlow<Any?>, completion: Continuation<*>?, value: Any?) : ActivityResultEmission(flow, value)

/** Hands one wrapped result to its target flow ([ActivityResultLogger] launches it). */
class ActivityResultForwardCoroutine(flow: MutableSharedFlow<Any?>, completion: Continuation<*>?, value: Any?) : ActivityResultEmission(flow, value)
