package com.yandex.passport.internal.core.accounts

import androidx.lifecycle.LifecycleObserver
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.logger.LogLevel
import com.yandex.passport.common.logger.Logger
import com.yandex.passport.internal.AccountsRepository
import com.yandex.passport.internal.entities.AccountFilter
// The push platform whose token the host hands in (`PushSubscriptionTarget`).
import com.yandex.passport.api.AuthMode as PushSubscriptionTarget
import com.yandex.passport.internal.push.PushSubscriptionManager
import com.yandex.passport.internal.push.PushSubscriptionTask
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.util.storage.PersistableMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import androidx.lifecycle.LifecycleOwner
import org.joda.time.Instant
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared implementation for several components; [type] tells which one an instance serves
 * and how its four slots are used. The program makes type 16, the route details screen's input
 * (its screen's parent, the route and the route's start time); the types of the sign-in library
 * and other libraries that R8 merged into this class stand in CallDispatcherMerged.kt, out of the
 * build, but for its lifecycle subscription ([observeLifecycle]), which the sign-in views' attach
 * listener (`common/ui/view/ViewAttachListener`) calls, and the account removal's callback of
 * [AccountRecreator] ([TYPE_ACCOUNT_REMOVAL]), the push subscription task (type 1, [run]) and the
 * persistable-map property delegate (type 3, [getValue]).
 */
class CallDispatcher : AccountRemovalCallback, PushSubscriptionTask, ReadOnlyProperty<Any, Any> {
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

    /** The removal callback's number is a guess (nothing here makes the callback). */
    companion object {
        const val TYPE_ACCOUNT_REMOVAL = 4
    }

    /**
     * The four slots as given ([AccountRecreator]'s removal: the latch, the uid, the recreator and the
     * error holder).
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        quaternary: Any?,
        type: Int
    ) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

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

    constructor(reader: ((Any?) -> Any?)?, writer: ((Any?) -> Any?)?, key: String?) {
        this.type = 3
        this.primary = reader
        this.secondary = writer
        this.tertiary = key
    }

    internal constructor(
        pushSubscriptionManager: PushSubscriptionManager,
        preferenceStorage: PreferenceStorage,
        target: PushSubscriptionTarget?,
        token: String?
    ) {
        this.type = 1
        this.primary = pushSubscriptionManager
        this.secondary = preferenceStorage
        this.tertiary = target
        this.quaternary = token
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

    override fun onFailure(exception: Exception) {
        val enabled = Logger.delegate.isEnabled()
        val uid = secondary as Uid
        if (enabled) {
            // The exception is stored before the latch is counted down, so a thread waiting on the
            // latch sees it once await returns.
            Logger.log(LogLevel.ERROR, null, "removeAndRecreateAccount: remove uid=$uid: exception", exception)
        }
        (tertiary as AccountRecreator).eventReporter.reportRemovalFailure(uid.value, exception)
        (quaternary as AtomicReference<Any?>).set(exception)
        (primary as CountDownLatch).countDown()
    }

    override fun onSuccess() {
        if (Logger.delegate.isEnabled()) {
            Logger.log(LogLevel.DEBUG, null, "removeAndRecreateAccount: remove uid=${secondary as Uid?}: success")
        }
        (primary as CountDownLatch).countDown()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Any {
        var map = quaternary as PersistableMap?
        if (map == null) {
            map = PersistableMap(
                ConcurrentHashMap<Any, Any>(),
                (tertiary as String?) ?: (thisRef.javaClass.name + "." + property.name + ".persistableMap"),
                primary as ((Any?) -> Any?)?,
                secondary as ((Any?) -> Any?)?
            )
            quaternary = map
        }
        return map
    }

    override suspend fun run() {
        val preferenceStorage = secondary as PreferenceStorage
        // A failed subscription returns early, so the SDK version is only recorded after a
        // successful subscribe.
        try {
            (primary as PushSubscriptionManager).subscribe(
                tertiary as PushSubscriptionTarget?,
                quaternary as String?
            )
        } catch (exception: Exception) {
            return
        }
        try {
            // The version is written only when it differs, which avoids a needless preference
            // write on every run.
            if (preferenceStorage.pushVersion != "7.53.1") {
                preferenceStorage.pushVersion = "7.53.1"
            }
        } catch (exception: Exception) {
            // Failing to store the version is not an error.
        }
    }
}
