package com.yandex.passport.internal.core.accounts

import androidx.lifecycle.LifecycleObserver
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.AccountsRepository
import com.yandex.passport.internal.entities.AccountFilter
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
     * Type 2: the not signed-in members' query (`usecase.MemberAccountFilter`): the accounts
     * filter, two lists of what is signed in already (uids among them) and the accounts snapshot.
     */
    constructor(filter: Any?, d1: List<*>?, e1: List<*>?, accountsSnapshot: AccountsRepository) {
        this.type = 2
        this.primary = filter
        this.secondary = d1
        this.tertiary = e1
        this.quaternary = accountsSnapshot
    }

    val filter: Any?
        get() = primary

    val accountsSnapshot: AccountsRepository
        get() = quaternary as AccountsRepository

    /** The environments of the type-2 filter (its primary and secondary one). */
    val environments: List<Environment>
        get() = (primary as AccountFilter).let { listOfNotNull(it.primaryEnvironment, it.secondaryEnvironment) }
            .map { Environment.from(it.id) }

    /** The uids of the type-2 query's two lists: accounts signed in already. */
    val excludedUids: Set<Uid>
        get() = (secondary as List<*>? ?: emptyList<Any?>()).plus(tertiary as List<*>? ?: emptyList<Any?>())
            .filterIsInstance<Uid>().toSet()

    /**
     * The type-2 query's account (its frame `push/PushAccountContinuation`): the first of the snapshot in the
     * filter's environments that is not signed in already; none when every one is.
     */
    suspend fun fetchAccount(): com.yandex.passport.internal.PassportAccount? {
        val environments = environments
        val excluded = excludedUids
        return accountsSnapshot.getAllAccounts().firstOrNull { it.uid.environment in environments && it.uid !in excluded }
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
