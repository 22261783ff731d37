/*
 * Adapts one object to three Flowable subscriber roles chosen by variant, and in each role it
 * requests Long.MAX_VALUE, so the upstream is never throttled. In variant 0, built from a
 * BasePresenter, it keeps its single Subscription in an AtomicReference held in target, feeds each
 * item into the presenter's intents, and only logs errors. In variant 1 items are dropped, and
 * only completion or an error reaches a CompletableObserver. Other variants forward items and
 * terminal events to an Observer. From variant 1 up, upstream holds the Subscription, and dispose
 * cancels it and marks it CANCELLED.
 */
package app.dispatch4

import app.logging.Logger2
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.Observer
import io.reactivex.CompletableObserver
import io.reactivex.FlowableSubscriber
import io.reactivex.disposables.Disposable
import io.reactivex.internal.subscriptions.SubscriptionHelper
import io.reactivex.internal.util.EndConsumerHelper
import org.reactivestreams.Subscription

/**
 * Subscriber shared by several call sites; [variant] selects the behaviour:
 * 0 feeds state into a [BasePresenter], 1 reports only completion and errors
 * to a completable observer, any other value forwards to a downstream observer.
 */
class SubscriberWrapper : FlowableSubscriber<Any>, Disposable {
    val variant: Int
    val target: Any?
    var upstream: Any? = null

    constructor(variant: Int, target: Any?) {
        this.variant = variant
        this.target = target
    }

    /**
     * Variant 0 reverses the usual roles: upstream holds the presenter that receives items, and
     * target holds the empty subscription slot.
     */
    constructor(presenter: BasePresenter<*>) {
        variant = 0
        upstream = presenter
        target = AtomicReference<Subscription>()
    }

    private fun noop() {}

    private fun noop(value: Any?) {}

    override fun onComplete() {
        when (variant) {
            0 -> {}
            1 -> (target as CompletableObserver).onComplete()
            else -> (target as Observer<*>).onComplete()
        }
    }

    override fun dispose() {
        when (variant) {
            0 -> SubscriptionHelper.cancel(target as AtomicReference<Subscription>)
            1 -> {
                (upstream as Subscription).cancel()
                upstream = SubscriptionHelper.CANCELLED
            }
            else -> {
                (upstream as Subscription).cancel()
                upstream = SubscriptionHelper.CANCELLED
            }
        }
    }

    override fun onNext(t: Any) {
        when (variant) {
            0 -> (upstream as BasePresenter<*>).intents.accept(t)
            1 -> {}
            else -> (target as Observer<Any>).onNext(t)
        }
    }

    override fun onSubscribe(subscription: Subscription) {
        when (variant) {
            0 -> {
                val reference = target as AtomicReference<Subscription>
                ObjectHelper.requireNonNull(subscription, "next is null")
                // Only the first subscription is kept; a later one is cancelled and reported.
                while (!reference.compareAndSet(null, subscription)) {
                    if (reference.get() == null) {
                        continue
                    }
                    subscription.cancel()
                    // A slot already CANCELLED means dispose ran before this subscription, which
                    // is not reported as a double subscription.
                    if (reference.get() !== SubscriptionHelper.CANCELLED) {
                        EndConsumerHelper.reportDoubleSubscription(SubscriberWrapper::class.java)
                    }
                    // Returning here skips the request below, so a rejected subscription is never
                    // asked for items.
                    return
                }
                // Reads the slot rather than the parameter, so if dispose has already swapped in
                // CANCELLED, this request does nothing.
                reference.get().request(Long.MAX_VALUE)
            }
            1 -> if (SubscriptionHelper.validate(upstream as Subscription?, subscription)) {
                upstream = subscription
                (target as CompletableObserver).onSubscribe(this)
                subscription.request(Long.MAX_VALUE)
            }
            else -> if (SubscriptionHelper.validate(upstream as Subscription?, subscription)) {
                upstream = subscription
                (target as Observer<*>).onSubscribe(this)
                subscription.request(Long.MAX_VALUE)
            }
        }
    }

    override fun isDisposed(): Boolean {
        return when (variant) {
            0 -> (target as AtomicReference<*>).get() === SubscriptionHelper.CANCELLED
            // Terminal events leave upstream unchanged, so this becomes true only after dispose.
            1 -> upstream === SubscriptionHelper.CANCELLED
            else -> upstream === SubscriptionHelper.CANCELLED
        }
    }

    override fun onError(e: Throwable) {
        when (variant) {
            0 -> Logger2.log("State observable should not throw errors", e)
            1 -> (target as CompletableObserver).onError(e)
            else -> (target as Observer<*>).onError(e)
        }
    }
}
