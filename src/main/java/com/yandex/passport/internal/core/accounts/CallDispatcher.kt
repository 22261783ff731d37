package com.yandex.passport.internal.core.accounts

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.joda.time.Instant

/**
 * Shared implementation for several components; [type] tells which one an instance serves
 * and how its four slots are used. The program makes type 16, the route details screen's input
 * (its screen's parent, the route and the route's start time); the types of the sign-in library
 * and other libraries that R8 merged into this class stand in CallDispatcherMerged.kt, out of the
 * build, but for its lifecycle subscription ([observeLifecycle]), which the sign-in views' attach
 * listener (`common/ui/view/ViewAttachListener`) calls.
 */
class CallDispatcher {
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    @JvmField
    var type = 0

    constructor(parent: Any?, settings: Any?, formatter: Any?, instant: Instant?, context: Any?) {
        this.type = 16
        this.quaternary = this
        this.tertiary = parent
        this.primary = instant
        this.secondary = formatter
    }

    /**
     * Add a subscriber for the specified [LifecycleOwner].
     * The shared lifecycle observer is registered on the first subscription of an owner.
     *
     * @param lifecycleOwner The [LifecycleOwner] which controls the observer
     * @param observer       The observer to add
     */
    fun observeLifecycle(
        lifecycleOwner: LifecycleOwner,
        observer: Any?
    ): Any? {
        return synchronized(tertiary!!) {
            @Suppress("UNCHECKED_CAST")
            val observers = secondary as HashMap<Any?, Any?>
            // The shared observer is added to an owner's lifecycle only on that owner's first
            // subscription. Later observers only join the owner's set.
            if (observers.containsKey(lifecycleOwner)) {
                @Suppress("UNCHECKED_CAST")
                (observers[lifecycleOwner] as MutableSet<Any?>?)?.add(observer)
            } else {
                observers[lifecycleOwner] = mutableSetOf(observer)
                lifecycleOwner.lifecycle.addObserver(quaternary as LifecycleObserver)
                Unit
            }
        }
    }
}
