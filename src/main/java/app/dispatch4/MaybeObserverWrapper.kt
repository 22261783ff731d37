/*
 * Adapts one object to three observer roles chosen by variant. In variant 0, built from a
 * ScreenBinding, it keeps its single subscription in an AtomicReference held in target, pushes
 * each item into the binding's store, and logs errors instead of passing them on. In variant 1 it
 * turns a Maybe into a Single for a SingleObserver in target: success forwards the value, and
 * completion without a value becomes NoSuchElementException. Each terminal event first marks
 * upstream DISPOSED. Other variants pass onSubscribe, onComplete and onError to an Observer in
 * target, handing this wrapper out as its Disposable.
 */
package app.dispatch4

import app.logging.Logger2
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.util.EndConsumerHelper

/**
 * Observer shared by several call sites; [variant] selects the behaviour:
 * 0 feeds intents into a [ScreenBinding], 1 turns a Maybe into a Single,
 * any other value forwards everything to a downstream observer.
 */
class MaybeObserverWrapper : Observer<Any>, Disposable, MaybeObserver<Any?> {
    /**
     * Fixed at construction, and every method switches on it, so target and upstream must hold the
     * types that the chosen branch casts to.
     */
    val variant: Int
    val target: Any?
    var upstream: Any? = null

    constructor(variant: Int, target: Any?) {
        this.variant = variant
        this.target = target
    }

    /**
     * Variant 0 reverses the usual roles: upstream holds the binding that receives items, and
     * target holds the empty slot for the subscription.
     */
    constructor(binding: ScreenBinding) {
        variant = 0
        upstream = binding
        target = AtomicReference<Disposable>()
    }

    private fun noop() {}

    private fun noop(value: Any?) {}

    override fun onComplete() {
        when (variant) {
            0 -> {}
            1 -> {
                upstream = DisposableHelper.DISPOSED
                val error = NoSuchElementException("The MaybeSource is empty")
                (target as SingleObserver<*>).onError(error)
            }
            else -> (target as Observer<*>).onComplete()
        }
    }

    override fun dispose() {
        when (variant) {
            0 -> DisposableHelper.dispose(target as AtomicReference<Disposable>)
            1 -> {
                (upstream as Disposable).dispose()
                upstream = DisposableHelper.DISPOSED
            }
            else -> (upstream as Disposable).dispose()
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        when (variant) {
            0 -> {
                val reference = target as AtomicReference<Disposable>
                ObjectHelper.requireNonNull(disposable, "next is null")
                // Only the first subscription is kept; a later one is disposed and reported.
                while (!reference.compareAndSet(null, disposable)) {
                    // A null read sends the loop back to retry the compare-and-set; any other
                    // value means the slot is already taken.
                    if (reference.get() == null) {
                        continue
                    }
                    disposable.dispose()
                    // A slot already DISPOSED means dispose ran before this subscription, which is
                    // not reported as a double subscription.
                    if (reference.get() !== DisposableHelper.DISPOSED) {
                        EndConsumerHelper.reportDoubleSubscription(MaybeObserverWrapper::class.java)
                    }
                    break
                }
            }
            // validate accepts the disposable only while upstream is still null; otherwise it
            // disposes the new one and returns false.
            1 -> if (DisposableHelper.validate(upstream as Disposable?, disposable)) {
                upstream = disposable
                (target as SingleObserver<*>).onSubscribe(this)
            }
            else -> {
                upstream = disposable
                (target as Observer<*>).onSubscribe(this)
            }
        }
    }

    override fun onNext(t: Any) {
        when (variant) {
            // Only variant 0 acts on items; in every other variant onNext returns without
            // forwarding anything.
            0 -> (upstream as ScreenBinding).store.accept(t)
            else -> return
        }
    }

    override fun isDisposed(): Boolean {
        return when (variant) {
            0 -> (target as AtomicReference<*>).get() === DisposableHelper.DISPOSED
            // Once a terminal event or dispose sets upstream to DISPOSED, this reports true.
            1 -> (upstream as Disposable).isDisposed()
            else -> (upstream as Disposable).isDisposed()
        }
    }

    override fun onError(e: Throwable) {
        when (variant) {
            0 -> Logger2.log("Intent observables should not throw errors", e)
            1 -> {
                upstream = DisposableHelper.DISPOSED
                (target as SingleObserver<*>).onError(e)
            }
            else -> (target as Observer<*>).onError(e)
        }
    }

    override fun onSuccess(value: Any) {
        // Assumes target is a SingleObserver<Any?>; upstream is marked DISPOSED before forwarding.
        upstream = DisposableHelper.DISPOSED
        (target as SingleObserver<Any?>).onSuccess(value)
    }
}
