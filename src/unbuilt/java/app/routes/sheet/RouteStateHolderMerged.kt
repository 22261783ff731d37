// The kinds of app.routes.sheet.RouteStateHolder that R8 merged in from libraries (play-services
// location's listener removal, Kotlin reflection's type equality, Compose's snapshot state nodes,
// the image loader's request tracker, the layout SDK's pointer batches, task completion queues):
// nothing in the program makes them; this stays out of the build (README, "Files out of the
// build"). The sign-in library's branding (BrandingInfo, with the three-field constructor) is in the
// class.
package app.routes.sheet

import app.checks.Failures
import app.declarations.DeclarationNode
import app.declarations.TypeParameterNode
import app.divs.DivHostView
import app.divs.PointerBatch
import app.equivalence.Equivalence
import app.errors.ErrorHooks
import app.failure.FailedSubscriptions
import app.function.Callback
import app.images.ImageRequest
import app.location.CallbackRemovalRequest
import app.location.ListenerTransport
import app.location.LocationClient
import app.location.LocationService
import app.location.ParcelWriter
import app.location.RegistrationSource
import app.location.ResultCallback
import app.location.StatusCallback
import app.location.UpdateRemovalRequest
import app.matchers.PairMatcher
import app.observer.ResultObserver
import app.pointer.PointerChange
import app.pointer.PointerIds
import app.remote.ListenerHolder
import app.remote.ListenerKey
import app.remote.RemoteCall
import app.state.NodeValue
import app.state.StateNode
import app.state.StateNodes
import app.subscription.SubscriptionHandle
import app.support.Checks
import app.swiss.ArrayMap
import app.tasks.CompletionListener
import app.tasks.PendingTask
import app.tasks.TaskResultSource
import app.typecheck.TypeEquality
import app.util.collections.MutableNodeList
import app.widgets.LabelTextView
import java.util.ArrayDeque
import java.util.Collections
import java.util.WeakHashMap
import types.KotlinType

class RouteStateHolderMerged : RemoteCall<LocationClient, TaskResultSource<Boolean>>, ResultObserver<Any>, TypeEquality {

    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var flag: Boolean = false


    /**
     * Kind 4 tracks items in a weak-keyed set plus a strong list. Kind 9 uses a map plus a pending
     * list that starts with 16 slots. Kind 8 leaves both fields null. Every other kind gets a
     * fresh lock object, which enqueue and drain synchronize on.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                primary = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
                secondary = ArrayList<Any>()
            }
            8 -> {
            }
            9 -> {
                primary = ArrayMap<Any, Any>()
                secondary = MutableNodeList(arrayOfNulls<() -> Unit>(16))
            }
            else -> primary = Any()
        }
    }

    constructor(source: RegistrationSource, holder: ListenerHolder) {
        kind = 1
        secondary = source
        flag = true
        primary = holder
    }

    constructor(first: DeclarationNode, second: DeclarationNode, allowCopies: Boolean) {
        kind = 11
        flag = allowCopies
        primary = first
        secondary = second
    }

    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(textView: LabelTextView) {
        kind = 3
        primary = textView
    }

    constructor(div2View: DivHostView) {
        kind = 0
        primary = div2View
        secondary = ArrayList<Any>()
    }

    /**
     * Identical types always match. Otherwise they match only when both declarations are type
     * parameters. Then flag is passed as allowCopies and the two stored declarations go into the
     * matcher.
     */
    override fun areItemsEqual(other: KotlinType, different: KotlinType): Boolean {
        val localPrimary = primary as DeclarationNode
        val localSecondary = secondary as DeclarationNode
        return if (other == different) {
            true
        } else {
            val otherKey = other.getDeclaration()
            val newKey = different.getDeclaration()
            if (otherKey is TypeParameterNode && newKey is TypeParameterNode) {
                Equivalence.INSTANCE.sameTypeParameters(
                    otherKey,
                    newKey,
                    flag,
                    PairMatcher(localPrimary, 8, localSecondary)
                )
            } else {
                false
            }
        }
    }

    /**
     * The holder is emptied under this instance's lock, the same lock getSnapshot takes, so
     * readers never see a listener paired with a stale key.
     */
    override fun accept(client: LocationClient, completion: TaskResultSource<Boolean>) {
        var listenerKey: ListenerKey? = null
        var removeWithCallback = false

        synchronized(this) {
            listenerKey = (primary as ListenerHolder).key
            removeWithCallback = flag
            val holder = primary as ListenerHolder
            holder.listener = null
            holder.key = null
        }

        val key = listenerKey
        // A null key means the holder was already released; completion reports false and nothing
        // is sent.
        if (key == null) {
            completion.setResult(false)
            return
        }

        val listeners = client.listeners
        // The transport is removed and cleared under the listener map's lock, so a second removal
        // for the same key finds nothing and reports false.
        synchronized(listeners) {
            val transport = client.listeners.remove(key) as ListenerTransport?
            if (transport == null) {
                completion.setResult(false)
            } else {
                val transportHolder = transport.holder.getSnapshot()
                transportHolder.listener = null
                transportHolder.key = null
                if (removeWithCallback) {
                    val feature = client.availableFeatures()
                        ?.firstOrNull { "location_updates_with_callback" == it.name }
                    // The callback-based removal is sent only when the service advertises that
                    // feature at version 1 or higher. Otherwise the status-callback request is
                    // used. Either way completion is set later by the callback, not here.
                    if (feature != null && feature.version() >= 1L) {
                        val service = client.service() as LocationService
                        val request = CallbackRemovalRequest(2, null, transport, null, null, null)
                        val callback = ResultCallback(true, completion)
                        val parcel = service.obtainData()
                        ParcelWriter.writeParcelable(parcel, request)
                        ParcelWriter.writeBinder(parcel, callback)
                        service.transact(parcel, 89)
                    } else {
                        val service = client.service() as LocationService
                        val statusCallback = StatusCallback(completion)
                        val request = UpdateRemovalRequest(2, null, null, transport, null, statusCallback, null)
                        val parcel = service.obtainData()
                        ParcelWriter.writeParcelable(parcel, request)
                        service.transact(parcel, 59)
                    }
                } else {
                    // Without removeWithCallback, local removal alone counts as success.
                    completion.setResult(true)
                }
            }
        }
    }

    /**
     * If the callback throws, fatal errors are rethrown. Otherwise flag is set, the handle
     * disposed and the error delivered through FailedSubscriptions, and the observer's own
     * onSubscribe is never called.
     */
    override fun onSubscribe(handle: SubscriptionHandle) {
        val observer = primary as ResultObserver<Any>
        try {
            (secondary as Callback<SubscriptionHandle>).accept(handle)
        } catch (error: Throwable) {
            Checks.throwIfFatal(error)
            flag = true
            handle.dispose()
            FailedSubscriptions.error(error, observer)
            return
        }
        observer.onSubscribe(handle)
    }

    /**
     * An id with no matching change counts as not pressed.
     */
    fun isEnabledAt(id: Long): Boolean {
        val changes = (secondary as PointerBatch).changes as ArrayList<*>
        val change = changes.firstOrNull { PointerIds.areEqual((it as PointerChange).id, id) } as PointerChange?
        return change?.pressed ?: false
    }

    /**
     * A null request counts as removed. Both collections are always checked, and clear runs only
     * if the request was tracked in at least one of them.
     */
    fun removeAndClear(callOrRequest: ImageRequest?): Boolean {
        if (callOrRequest == null) {
            return true
        }

        var removedFromSet = (primary as MutableSet<Any?>).remove(callOrRequest)
        val removedFromList = (secondary as ArrayList<Any?>).remove(callOrRequest)
        val removed = removedFromList || removedFromSet
        if (removed) {
            callOrRequest.clear()
        }
        return removed
    }

    @Synchronized
    fun getSnapshot(): ListenerHolder = primary as ListenerHolder

    /**
     * The queue is created lazily under the lock object's monitor.
     */
    fun enqueue(item: CompletionListener) {
        synchronized(primary!!) {
            if (secondary == null) {
                secondary = ArrayDeque<CompletionListener>()
            }
            (secondary as ArrayDeque<CompletionListener>).add(item)
        }
    }

    /**
     * Flag marks a drain in progress, so concurrent callers return at once and only one thread
     * runs listeners.
     */
    fun drain(sink: PendingTask) {
        synchronized(primary!!) {
            if (secondary == null || flag) return
            flag = true
        }
        while (true) {
            // Each item is taken under the lock but run outside it, so a listener may enqueue more
            // and this loop will pick them up.
            val next = synchronized(primary!!) {
                val polled = (secondary as ArrayDeque<CompletionListener>).poll()
                if (polled == null) {
                    // Flag is cleared in the same locked step that saw the queue empty, so any
                    // later drain call can start again.
                    flag = false
                    return
                }
                polled
            }

            next.onComplete(sink)
        }
    }

    /**
     * Once flag is set by a failed subscription, errors go to the global hooks instead of the
     * observer.
     */
    override fun onError(error: Throwable) {
        if (flag) {
            ErrorHooks.report(error)
            return
        }
        (primary as ResultObserver<Any>).onError(error)
    }

    /**
     * After a failed subscription, successes are dropped.
     */
    override fun onSuccess(value: Any) {
        if (flag) {
            return
        }
        (primary as ResultObserver<Any>).onSuccess(value)
    }

    override fun toString(): String {
        return if (kind == 4) {
            "${super.toString()}{numRequests=${(primary as Set<*>).size}, isPaused=$flag}"
        } else {
            super.toString()
        }
    }

    /**
     * Clears the map and flag, then runs the pending functions in insertion order and empties the
     * list.
     */
    companion object {
        @JvmStatic
        fun runPending(holder: RouteStateHolder) {
            (holder.primary as ArrayMap<*, *>).clear()
            holder.flag = false
            val pending = holder.secondary as MutableNodeList
            val count = pending.size
            if (count > 0) {
                val content = pending.content
                var index = 0
                do {
                    (content[index] as () -> Any?).invoke()
                } while (++index < count)
            }
            pending.clear()
        }

        @JvmStatic
        fun commitUpdates(holder: RouteStateHolder) {
            val animators = holder.primary as ArrayMap<*, *>
            val keySlots = animators.keySlots
            val metadata = animators.metadata
            // The final metadata word is not scanned as a group of its own; a map with a single
            // word has nothing to visit.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // Only groups that contain at least one occupied slot are visited.
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Every group before the last covers 8 slots; the last covers 7. With
                        // lastGroup = 2, groups 0 and 1 scan 8 and group 2 scans 7.
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // A control byte below 0x80 marks an occupied slot.
                            if ((slots and 0xffL) < 128L) {
                                // A key's index is group * 8 + slot; for example, group 1, slot 3
                                // gives index 11.
                                val node = keySlots[(group shl 3) + slot] as StateNode
                                val value = (StateNodes.transactionOf(node).pending as ArrayMap<Any, Any>)
                                    .get(node) as NodeValue?
                                if (value == null) {
                                    Failures.illegalState("committing a node that was not updated in the current transaction")
                                    throw NullPointerException()
                                }
                                node.committed = value
                            }
                            // Shifting by 8 brings the next slot's control byte into the low byte.
                            slots = slots shr 8
                        }
                        // Only the last group has fewer than 8 slots, so this ends the scan.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
            // The map, flag and pending list are reset only after all nodes are committed.
            animators.clear()
            holder.flag = false
            (holder.secondary as MutableNodeList).clear()
        }
    }
}
