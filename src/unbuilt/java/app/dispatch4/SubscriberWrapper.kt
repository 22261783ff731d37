package app.dispatch4

import app.logging.Logger2
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.Observer
import io.reactivex.CompletableObserver
import io.reactivex.FlowableSubscriber

/**
 * Subscriber shared by several call sites; [variant] selects the behaviour:
 * 0 feeds state into a [BasePresenter], 1 reports only completion and errors
 * to a completable observer, any other value forwards to a downstream observer.
 */
class SubscriberWrapper : FlowableSubscriber<Any>, Qa.c_2 {
    val variant: Int
    val target: Any?
    var upstream: Any? = null

    constructor(variant: Int, target: Any?) {
        this.variant = variant
        this.target = target
    }

    /**
     * Variant 0 keeps the presenter in upstream and uses target as a slot holding at most one
     * subscription.
     */
    constructor(presenter: BasePresenter) {
        variant = 0
        upstream = presenter
        target = AtomicReference<Ld.c_2>()
    }

    private fun noop() {}

    private fun noop(value: Any?) {}

    override fun a() {
        when (variant) {
            0 -> {}
            1 -> (target as CompletableObserver).onComplete()
            else -> (target as Observer<*>).onComplete()
        }
    }

    override fun b() {
        when (variant) {
            0 -> gb.g_2.a(target as AtomicReference<Ld.c_2>)
            1 -> {
                (upstream as Ld.c_2).cancel()
                upstream = gb.g_2.CANCELLED
            }
            else -> {
                (upstream as Ld.c_2).cancel()
                upstream = gb.g_2.CANCELLED
            }
        }
    }

    override fun d(t: Any) {
        when (variant) {
            0 -> (upstream as BasePresenter).intentRelay.d(t)
            // Variant 1 drops items, so its observer sees only completion and errors.
            1 -> {}
            else -> (target as Observer<Any>).onNext(t)
        }
    }

    override fun f(subscription: Ld.c_2) {
        when (variant) {
            0 -> {
                val reference = target as AtomicReference<Ld.c_2>
                ObjectHelper.requireNonNull(subscription, "next is null")
                // Only the first subscription is kept; a later one is cancelled and reported.
                while (!reference.compareAndSet(null, subscription)) {
                    // The exchange failed but the slot is empty again, so retry.
                    if (reference.get() == null) {
                        continue
                    }
                    subscription.cancel()
                    // A slot already marked CANCELLED means cancellation came first, which is not
                    // reported.
                    if (reference.get() !== gb.g_2.CANCELLED) {
                        Uc.m_2.H(SubscriberWrapper::class.java)
                    }
                    // Returning skips the request below, so a rejected subscription is never asked
                    // for items.
                    return
                }
                // Long.MAX_VALUE requests unbounded demand, issued only after the subscription is
                // stored.
                reference.get().e(Long.MAX_VALUE)
            }
            1 -> if (gb.g_2.g(upstream as Ld.c_2?, subscription)) {
                upstream = subscription
                (target as CompletableObserver).onSubscribe(this)
                // Demand is requested only after the downstream holds this wrapper, so no item
                // arrives before it is subscribed.
                subscription.e(Long.MAX_VALUE)
            }
            else -> if (gb.g_2.g(upstream as Ld.c_2?, subscription)) {
                upstream = subscription
                (target as Observer<*>).onSubscribe(this)
                subscription.e(Long.MAX_VALUE)
            }
        }
    }

    override fun g(): Boolean {
        return when (variant) {
            0 -> (target as AtomicReference<*>).get() === gb.g_2.CANCELLED
            // Cancelled only once b() has replaced upstream with the CANCELLED marker.
            1 -> upstream === gb.g_2.CANCELLED
            else -> upstream === gb.g_2.CANCELLED
        }
    }

    override fun onError(e: Throwable) {
        when (variant) {
            // Variant 0 logs errors instead of passing them on.
            0 -> Logger2.log("State observable should not throw errors", e)
            1 -> (target as CompletableObserver).onError(e)
            else -> (target as Observer<*>).onError(e)
        }
    }
}
