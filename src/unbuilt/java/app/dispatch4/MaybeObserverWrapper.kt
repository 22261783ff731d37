package app.dispatch4

import app.logging.Logger2
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.MaybeObserver

/**
 * Observer shared by several call sites; [variant] selects the behaviour:
 * 0 feeds intents into a [ScreenBinding], 1 turns a Maybe into a Single,
 * any other value forwards everything to a downstream observer.
 */
class MaybeObserverWrapper : Observer<Any>, Qa.c_2, MaybeObserver<Any?> {
    val variant: Int
    val target: Any?
    var upstream: Any? = null

    constructor(variant: Int, target: Any?) {
        this.variant = variant
        this.target = target
    }

    /**
     * Variant 0 keeps the binding in upstream and uses target as a slot holding at most one
     * subscription.
     */
    constructor(binding: ScreenBinding) {
        variant = 0
        upstream = binding
        target = AtomicReference<Qa.c_2>()
    }

    private fun noop() {}

    private fun noop(value: Any?) {}

    override fun a() {
        when (variant) {
            0 -> {}
            1 -> {
                // An empty Maybe cannot satisfy a Single, so completion becomes an error; upstream
                // is marked DISPOSED before the downstream is told.
                upstream = Ta.c_2.DISPOSED
                val error = NoSuchElementException("The MaybeSource is empty")
                (target as SingleObserver<*>).onError(error)
            }
            else -> (target as Observer<*>).onComplete()
        }
    }

    override fun b() {
        when (variant) {
            0 -> Ta.c_2.a(target as AtomicReference<Qa.c_2>)
            1 -> {
                (upstream as Qa.c_2).b()
                upstream = Ta.c_2.DISPOSED
            }
            else -> (upstream as Qa.c_2).b()
        }
    }

    override fun c(disposable: Qa.c_2) {
        when (variant) {
            0 -> {
                val reference = target as AtomicReference<Qa.c_2>
                ObjectHelper.requireNonNull(disposable, "next is null")
                // Only the first subscription is kept; a later one is disposed and reported.
                while (!reference.compareAndSet(null, disposable)) {
                    // The exchange failed but the slot is empty again, so retry instead of
                    // rejecting the disposable.
                    if (reference.get() == null) {
                        continue
                    }
                    disposable.b()
                    // A slot already marked DISPOSED means disposal came first, which is expected
                    // and not reported.
                    if (reference.get() !== Ta.c_2.DISPOSED) {
                        Uc.m_2.H(MaybeObserverWrapper::class.java)
                    }
                    break
                }
            }
            // The disposable is stored and the downstream notified only when Ta.c_2.i accepts it.
            1 -> if (Ta.c_2.i(upstream as Qa.c_2?, disposable)) {
                upstream = disposable
                (target as SingleObserver<*>).onSubscribe(this)
            }
            else -> {
                upstream = disposable
                (target as Observer<*>).onSubscribe(this)
            }
        }
    }

    override fun d(t: Any) {
        when (variant) {
            // Only variant 0 uses items; the others drop them.
            0 -> (upstream as ScreenBinding).store.d(t)
            else -> return
        }
    }

    override fun g(): Boolean {
        return when (variant) {
            // An empty slot does not count as disposed; only the DISPOSED marker does.
            0 -> (target as AtomicReference<*>).get() === Ta.c_2.DISPOSED
            1 -> (upstream as Qa.c_2).g()
            else -> (upstream as Qa.c_2).g()
        }
    }

    override fun onError(e: Throwable) {
        when (variant) {
            // Variant 0 logs errors instead of passing them on.
            0 -> Logger2.log("Intent observables should not throw errors", e)
            1 -> {
                upstream = Ta.c_2.DISPOSED
                (target as SingleObserver<*>).onError(e)
            }
            else -> (target as Observer<*>).onError(e)
        }
    }

    override fun onSuccess(value: Any?) {
        // Assumes target is a SingleObserver<Any?>; upstream is marked DISPOSED before forwarding.
        upstream = Ta.c_2.DISPOSED
        (target as SingleObserver<Any?>).onSuccess(value)
    }
}
