// Library code that R8 merged into TaggedHolder (TaggedHolder.kt): Glide's grouped map, safe keys,
// disk cache locks, bitmap encoder and decode callbacks, emoji2's processor and editable factories,
// play-services-location's update and transition calls, Bouncy Castle's name builder, a hex decoder,
// datatransport's backend registry, the ConstraintLayout solver's goal row and RxJava's observers.
// Nothing in the program makes these kinds and their libraries keep them, so this stays out of the
// build (README, "Files out of the build").
package app.dispatch6

import app.activity.TransitionRequest
import app.asn1.DerSequence
import app.asn1.DerSet
import app.asn1.EncodableList
import app.asn1.ObjectId
import app.asn1values.ValueEncoder
import app.binder.BaseProxy
import app.bitmap.BitmapFileEncoder
import app.bitmap.BufferedStream
import app.bitmap.DecodeCallbacks
import app.bitmap.PooledBitmap
import app.cachekeys.DigestHolder
import app.cachekeys.KeyLock
import app.callbacks.CallbackHolder
import app.cancel.Cancellable
import app.cancelhelpers.CancelHelper
import app.checks.Arguments
import app.collections.CollectionHelpers
import app.completableops.CompletableTarget
import app.completableops.CompletionAction
import app.completableops.CompletionValue
import app.dependency.Dependency
import app.emoji.EmojiCallback
import app.emoji.EmojiEntry
import app.emoji.EmojiGlyphSpan
import app.emoji.EmojiSpannable
import app.emojiedit.EditableFactory
import app.emojiedit.EmojiWatcher
import app.emojiedit2.CompatEditableFactory
import app.emojiedit2.CompatEmojiWatcher
import app.errors.CombinedException
import app.factories.MultiFactory
import app.fatal.ErrorChecks
import app.features.Feature
import app.gmsbase.BaseClient
import app.parcel.creators2.Checks
import app.holder.DependencyHolder
import app.holders.FlexHolder
import kotlin.Lazy
import app.listeners.ListenerHolderRef
import app.load.CacheKey
import app.load.EncodeOptions
import app.load.FileEncoder
import app.localization.SimpleLocalizationResolver
import app.locationclient.ActivityClient
import app.locationclient.ListenerCallback
import app.locationclient.ListenerRegistration
import app.locationclient.LocationClient
import app.locationclient.LocationListenerTransport
import app.locationclient.LocationRequestInternal
import app.locationclient.LocationRequestUpdate
import app.locationclient.LocationServiceProxy
import app.locationclient.ParcelWriter
import app.locationclient.StatusResultCallback
import app.lookup.DefaultResolver
import app.lookup.Resolution
import app.lookup.ResolutionException
import app.lookup.Resolver
import app.metro.lookup.SurfaceLookups
import app.metro.scheme.AddedTrackedStation
import app.metro.scheme.ExistingTrackedStation
import app.metro.scheme.TrackedStation
import app.metro.scheme2.ServiceStationId
import app.metro.surfaces.SchemeSurfaces
import app.parcel.LanguageCode
import app.parcel.LocalizedText
import app.pooling.ObjectPool
import app.pools.Pools
import app.provider.Provider
import app.registry.RegistryProvider
import app.remote.ListenerHolder
import app.remote.RemoteCall
import app.remote.StatusCallback
import app.resolvers.ResolverSlot
import app.resource.DrawableResource
import app.rx.CompletionObserver
import app.rx.ResultObserver
import app.rx.StreamObserver
import app.singleops.SingleTarget
import app.solver.GoalRow
import app.solver.GoalVariable
import app.start.StartItem
import app.state.StateAction
import app.state.StateReducer
import app.tasks.TaskCompletion
import app.util.BoundedCache
import app.util.ExceptionCatchingStream
import app.util.HexChars
import app.x500.RelativeName
import app.x500styles.NameStyle
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.BaseBundle
import android.os.Build
import android.os.WorkSource
import android.text.Spannable
import android.text.SpannableString
import android.widget.EditText
import androidx.emoji.widget.EmojiExtractEditText
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.location.LocationRequest
import com.yandex.metrokit.scheme_window.surface.Surface
import com.yandex.metrokit.scheme_window.surface.TrackingObject
import com.yandex.metrokit.scheme_window.surface.TrackingSurfaceObject
import java.io.File
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Vector
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * The kind fixes what first and second hold, and each constructor sets it. Methods cast first and
 * second to the types their kind expects, so calling a method meant for another kind throws
 * ClassCastException.
 */
class TaggedHolderMerged : RemoteCall, DependencyHolder, FileEncoder, DecodeCallbacks, EmojiCallback, StreamObserver,
    Resolver, ResultObserver, StateReducer, CompletionObserver {
    val kind: Int
    var first: Any? = null
    var second: Any? = null

    constructor(kind: Int, second: Any?, first: Any?, flag: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }


    /**
     * Kind 3 holds a lock map and a lock pool for release. Kind 4 holds a BoundedCache(1000) and a
     * pool of 10 digest holders for getSafeKey. Kind 19 holds the hex table for decodeHex. A kind
     * not listed gets a head entry and a key map for get, put and removeLast. Kind 6 leaves both
     * fields null.
     */
    constructor(which: Int) {
        kind = which
        when (which) {
            3 -> {
                second = HashMap<Any, Any>()
                first = FlexHolder(7, 0.toByte())
            }
            4 -> {
                first = BoundedCache(1000L)
                second = Pools.synchronizedPool(10, MultiFactory(14))
            }
            5 -> {
                first = ConcurrentHashMap<String, Any>(16, 0.75f, 10)
                second = ReferenceQueue<Any>()
            }
            6 -> {
            }
            18 -> {
                first = 1
                second = 1
            }
            19 -> {
                // lookup table from ASCII code to hex digit value, -1 where not a digit
                val digits = "0123456789abcdef".toByteArray() as ByteArray
                first = digits
                val lut = ByteArray(128)
                second = lut
                lut.fill((-1).toByte())
                for (i in digits.indices) {
                    lut[digits[i].toInt()] = i.toByte()
                }
                // Upper-case 'A' to 'F' (codes 65 to 70) take the values of lower-case 'a' to 'f',
                // so decoding ignores letter case.
                lut[65] = lut[97]
                lut[66] = lut[98]
                lut[67] = lut[99]
                lut[68] = lut[100]
                lut[69] = lut[101]
                lut[70] = lut[102]
            }
            else -> {
                // The head entry is a sentinel. The list runs from head.next, the most recently
                // used entry, to head.prev, the least, and a walk ends when it reaches the head
                // again.
                first = LinkedEntry(null)
                second = HashMap<Any, Any>()
            }
        }
    }

    constructor(fn: (Any?) -> Any?) {
        this.kind = 9
        this.first = fn
        this.second = ConcurrentHashMap<Any, Any>()
    }

    constructor(row: GoalRow) {
        this.kind = 29
        this.second = row
    }


    constructor(context: Context?) {
        this.kind = 16
        // second stays null until getBackendFactory fills it.
        this.second = null
        this.first = context
    }

    constructor(editText: EmojiExtractEditText) {
        this.kind = 12
        this.first = editText
        val watcher = EmojiWatcher(editText)
        this.second = watcher
        editText.addTextChangedListener(watcher)
        // The shared factory is created once under its lock and then set on every edit text. If
        // DynamicLayout$ChangeWatcher cannot be loaded, the factory is still installed.
        if (EditableFactory.instance == null) {
            synchronized(EditableFactory.lock) {
                if (EditableFactory.instance == null) {
                    val factory = EditableFactory()
                    try {
                        EditableFactory.watcherClass = EditableFactory::class.java.classLoader.loadClass("android.text.DynamicLayout\$ChangeWatcher")
                    } catch (ignored: Throwable) {
                        // left unset when the class cannot be loaded
                    }
                    EditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(EditableFactory.instance)
    }

    constructor(editText: EditText) {
        this.kind = 22
        this.first = editText
        val watcher = CompatEmojiWatcher(editText)
        this.second = watcher
        editText.addTextChangedListener(watcher)
        // As in the other edit text constructor, the shared factory is created once and installed
        // even when the watcher class cannot be loaded.
        if (CompatEditableFactory.instance == null) {
            synchronized(CompatEditableFactory.lock) {
                if (CompatEditableFactory.instance == null) {
                    val factory = CompatEditableFactory()
                    try {
                        CompatEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false, CompatEditableFactory::class.java.classLoader)
                    } catch (ignored: Throwable) {
                        // left unset when the class cannot be loaded
                    }
                    CompatEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(CompatEditableFactory.instance)
    }


    override fun onComplete() {
        when (kind) {
            17 -> (first as StreamObserver).onComplete()
            26 -> (second as CompletionObserver).onComplete()
            27 -> (first as CompletionObserver).onComplete()
            else -> {
                // Other kinds deliver the stored completion value as a success.
                val completion = second as CompletionValue
                (first as ResultObserver).onSuccess(completion.value)
            }
        }
    }

    override fun accept(client: Any?, completion: Any?) {
        when (kind) {
            7 -> {
                val holderRef = first as ListenerHolderRef
                val request = second as LocationRequest
                val locationClient = client as LocationClient
                val taskCompletion = completion as TaskCompletion
                val holder = holderRef.getHolder()
                // The holder must carry a key, and a null key throws NullPointerException here.
                val key = holder.key!!
                // The registration call with code 88 is used only when the client offers
                // "location_updates_with_callback" at version 1 or above. Otherwise the request
                // goes through code 59.
                val features = locationClient.getAvailableFeatures()
                var supportsCallback = false
                if (features != null) {
                    var found: Feature? = null
                    for (feature in features) {
                        if ("location_updates_with_callback" == feature.name) {
                            found = feature
                            break
                        }
                    }
                    if (found != null && found.getVersion() >= 1L) {
                        supportsCallback = true
                    }
                }
                // Holding the listeners lock makes the lookup, reuse or replacement of a key's
                // transport one step, so concurrent registrations for the same key cannot both add
                // transports.
                synchronized(locationClient.listeners) {
                    var existing = locationClient.listeners[key] as LocationListenerTransport?
                    val transport: LocationListenerTransport
                    // On the code 59 path an existing transport is reused, and the previous holder
                    // loses its listener and key so it stops delivering. On the code 88 path a new
                    // transport replaces the map entry, and the previous one, possibly null, is
                    // passed along with it.
                    if (existing != null && !supportsCallback) {
                        // reuse the registered transport, pointing it at the current holder
                        val ref = existing.holderRef
                        synchronized(ref) {
                            val current = ref.holder as ListenerHolder
                            if (current !== holder) {
                                current.listener = null
                                current.key = null
                                ref.holder = holder
                            }
                            transport = existing!!
                            existing = null
                        }
                    } else {
                        transport = LocationListenerTransport(holderRef)
                        locationClient.listeners.put(key, transport)
                    }
                    val identity = System.identityHashCode(key.listener)
                    // The tag joins the key type and the listener's identity hash; a type "X" with
                    // hash 42 gives "X@42".
                    val tag = "${key.type}@$identity"
                    if (supportsCallback) {
                        val proxy: BaseProxy = locationClient.getService() as LocationServiceProxy
                        val registration = ListenerRegistration(2, existing, transport, null, null, tag)
                        val resultCallback = StatusResultCallback(null, taskCompletion)
                        val parcel = proxy.obtainData()
                        ParcelWriter.writeParcelable(parcel, registration)
                        ParcelWriter.writeParcelable(parcel, request)
                        ParcelWriter.writeBinder(parcel, resultCallback)
                        proxy.transact(parcel, 88)
                    } else {
                        val proxy: BaseProxy = locationClient.getService() as LocationServiceProxy
                        val quality = request.b
                        val interval = request.c
                        val fastest = request.d
                        val maxAge = request.j_3
                        val sdkModule = if (Build.VERSION.SDK_INT < 30) null else request.m
                        // A fastest interval of -1 becomes the interval, and unless quality is 105
                        // the fastest interval is capped at the interval. request.e is raised to
                        // at least the interval, a max age of -1 becomes the interval, and
                        // request.m is dropped below API 30. With interval 10000, fastest 20000
                        // and quality 100, the fastest interval becomes 10000.
                        val copy = LocationRequest(
                            quality, interval,
                            if (fastest == -1L) interval else if (quality != 105) Math.min(fastest, interval) else fastest,
                            Math.max(request.e, interval), Long.MAX_VALUE, request.f, request.g, request.h, request.i,
                            if (maxAge == -1L) interval else maxAge, request.k, request.l, sdkModule, request.n,
                            WorkSource(request.o), request.p
                        )
                        val internal = LocationRequestInternal(copy, null, false, false, null, false, false, null, Long.MAX_VALUE)
                        val listenerCallback = ListenerCallback(taskCompletion, transport)
                        val update = LocationRequestUpdate(1, internal, null, transport, null, listenerCallback, tag)
                        val parcel = proxy.obtainData()
                        ParcelWriter.writeParcelable(parcel, update)
                        proxy.transact(parcel, 59)
                    }
                }
            }
            else -> {
                val baseClient: BaseClient = client as ActivityClient
                val taskCompletion = completion as TaskCompletion
                val callback = CallbackHolder(8, taskCompletion)
                val request = first as TransitionRequest
                val pendingIntent = second as PendingIntent?
                Checks.checkNotNull(pendingIntent, "PendingIntent must be specified.")
                val statusCallback = StatusCallback(callback)
                val proxy: BaseProxy = baseClient.getService() as LocationServiceProxy
                val parcel = proxy.obtainData()
                ParcelWriter.writeParcelable(parcel, request)
                ParcelWriter.writeParcelable(parcel, pendingIntent)
                ParcelWriter.writeBinder(parcel, statusCallback)
                proxy.transact(parcel, 70)
            }
        }
    }

    override fun reduce(action: StateAction, value: Any?): Any? {
        return (first as (Any?, Any?) -> Any?).invoke(action, value)
    }

    override fun onSubscribe(subscription: Cancellable) {
        when (kind) {
            // The subscription is forwarded before the start item is emitted, and the item is
            // skipped when it is null or the subscription is already cancelled.
            17 -> {
                (first as StreamObserver).onSubscribe(subscription)
                val item = (second as StartItem).item
                if (item != null && !subscription.isCancelled()) {
                    (first as StreamObserver).onNext(item)
                }
            }
            23 -> CancelHelper.setOnce(first as SingleTarget, subscription)
            26 -> CancelHelper.setOnce(first as CompletableTarget, subscription)
            27 -> (first as CompletionObserver).onSubscribe(subscription)
            else -> (first as ResultObserver).onSubscribe(subscription)
        }
    }

    override fun onNext(value: Any?) {
        (first as StreamObserver).onNext(value)
    }

    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, entry: EmojiEntry): Boolean {
        // Entries with flag bit 4 set get no span, and returning true keeps processing the rest of
        // the text.
        if ((entry.flags and 4) > 0) {
            return true
        }
        // The spannable is made on the first emoji only. A Spannable input is passed as is, and
        // anything else is copied into a SpannableString. getResult stays null when no span was
        // set.
        if ((first as EmojiSpannable?) == null) {
            first = EmojiSpannable(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        second as MultiFactory
        val span = EmojiGlyphSpan(entry)
        (first as EmojiSpannable).setSpan(span, start, end, 33)
        return true
    }

    override fun onBoundsRead() {
        val stream = first as BufferedStream
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    override fun getResult(): Any? {
        return first as EmojiSpannable?
    }

    override fun getEncodeStrategy(options: EncodeOptions): Int {
        return 2
    }

    override fun encode(data: Any?, file: File, options: EncodeOptions): Boolean {
        val bitmap = ((data as DrawableResource).get() as BitmapDrawable).bitmap
        val pool = first as BitmapPool
        val resource = PooledBitmap(pool, bitmap)
        return (second as BitmapFileEncoder).encode(resource, file, options)
    }

    override fun dependency(): Dependency {
        return second as CallbackHolder
    }

    override fun provider(): Provider {
        return first as RegistryProvider
    }

    override fun onDecoded(pool: BitmapPool, bitmap: Bitmap?) {
        val exception = (second as ExceptionCatchingStream).exception
        // When the stream recorded an exception, the decoded bitmap goes back to the pool before
        // the exception is rethrown.
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    override fun find(name: String, args: ArrayList<*>): Resolution? {
        // Only a ResolutionException falls back to the resolver in the slot, and any other
        // exception propagates.
        val resolution: Resolution?
        resolution = try {
            (first as DefaultResolver).find(name, args)
        } catch (e: ResolutionException) {
            ((second as ResolverSlot).resolver as Resolver).find(name, args)
        }
        return resolution
    }

    override fun onError(error: Throwable) {
        when (kind) {
            17 -> (first as StreamObserver).onError(error)
            23 -> (second as ResultObserver).onError(error)
            26 -> (second as CompletionObserver).onError(error)
            27 -> {
                // the error completes downstream unless the action check fails
                val observer = first as CompletionObserver
                try {
                    second as CompletionAction
                } catch (e: Throwable) {
                    ErrorChecks.throwIfFatal(e)
                    observer.onError(CombinedException(error, e))
                    return
                }
                observer.onComplete()
            }
            else -> (first as ResultObserver).onError(error)
        }
    }

    override fun onSuccess(value: Any?) {
        (second as ResultObserver).onSuccess(value)
    }

    override fun findAll(name: String, args: ArrayList<*>): Resolution? {
        val resolution: Resolution?
        resolution = try {
            (first as DefaultResolver).findAll(name, args)
        } catch (e: ResolutionException) {
            ((second as ResolverSlot).resolver as Resolver).findAll(name, args)
        }
        return resolution
    }

    fun addAttribute(oid: ObjectId, value: String) {
        first as NameStyle
        val encoded = ValueEncoder.encode(oid, value)
        val names = second as Vector<Any?>
        val relativeName = RelativeName()
        // One relative distinguished name holds a SET containing a single SEQUENCE of the oid and
        // its encoded value. Names are appended in call order.
        val pair = EncodableList(2)
        pair.add(oid)
        pair.add(encoded)
        val sequence = DerSequence(pair)
        sequence.bodyLength = -1
        val set = DerSet(sequence)
        set.bodyLength = -1
        relativeName.values = set
        names.addElement(relativeName)
    }

    // decodes [length] hex characters of [text] starting at index 1
    fun decodeHex(length: Int, text: String): ByteArray {
        // Decoding starts at index 1, so the text must hold at least length + 1 characters. A
        // negative length or a short text throws IndexOutOfBoundsException before the even-length
        // check runs. With text "x0aFF" and length 4 the result is the two bytes 0x0a and 0xff. A
        // character code of 128 or more indexes past the 128-entry table and throws
        // ArrayIndexOutOfBoundsException.
        if (length >= 0) {
            val available = text.length - length
            var pos = 1
            if (1 <= available) {
                if ((length and 1) != 0) {
                    throw IOException("a hexadecimal encoding must have an even number of characters")
                }
                val count = length ushr 1
                val bytes = ByteArray(count)
                for (i in 0 until count) {
                    val next = pos + 1
                    val ch = text[pos]
                    val table = second as ByteArray
                    val high = table[ch.code]
                    pos += 2
                    // An invalid character maps to -1, and -1 shifted left by 4 is negative, so
                    // the combined value is below zero whichever digit was bad. For "aF" the high
                    // digit 10 and the low digit 15 give 175, which is stored as the byte -81.
                    val value = table[text[next].code].toInt() or (high.toInt() shl 4)
                    if (value < 0) {
                        throw IOException("invalid characters encountered in Hex string")
                    }
                    bytes[i] = value.toByte()
                }
                return bytes
            }
        }
        throw IndexOutOfBoundsException("invalid offset and/or length specified")
    }

    // backend names come from the discovery service's "backend:" meta-data, read once
    fun getBackendFactory(name: String): CctBackendFactory? {
        // The map is built once and kept in second, even when it is empty, so the package manager
        // is read only on the first call.
        if ((second as Map<*, *>?) == null) {
            val context = first as Context
            var metaData: BaseBundle?
            try {
                val packageManager: PackageManager? = context.packageManager
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA; without that flag metaData is null.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    metaData = serviceInfo?.metaData
                } else {
                    metaData = null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                metaData = null
            }
            val backends: Map<String, String>
            if (metaData == null) {
                backends = Collections.emptyMap()
            } else {
                val found = HashMap<String, String>()
                for (metaKey in metaData.keySet()) {
                    val entry = metaData.get(metaKey)
                    // A key "backend:X" with the value "a, b" maps both "a" and "b" to "X". The 8
                    // characters of "backend:" are cut off, and blank names are skipped.
                    if (entry is String && metaKey.startsWith("backend:")) {
                        val parts = entry.split(",")
                        for (part in parts) {
                            val trimmed = part.trim()
                            if (trimmed.isNotEmpty()) {
                                found.put(trimmed, metaKey.substring(8))
                            }
                        }
                    }
                }
                backends = found
            }
            second = backends
        }
        val className = (second as Map<*, *>)[name] as String? ?: return null
        // Each reflection failure caught here yields null instead of an exception.
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            "Class $className is not found."
        } catch (e: IllegalAccessException) {
            "Could not instantiate $className."
        } catch (e: InstantiationException) {
            "Could not instantiate $className."
        } catch (e: NoSuchMethodException) {
            "Could not instantiate $className"
        } catch (e: InvocationTargetException) {
            "Could not instantiate $className"
        }
        return null
    }

    // moves the key's entry to the front of the list and takes its last value
    fun get(key: PoolKey): Any? {
        // A missing key gets a new, empty entry that stays in the map, and the lookup then returns
        // null. When the key is already present, the passed key is recycled because the stored
        // entry keeps its own key instance.
        val entries = second as HashMap<PoolKey, LinkedEntry>
        var entry = entries[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            entries.put(key, entry)
        } else {
            key.recycle()
        }
        // The entry is unlinked and relinked just after the head, so get marks it most recently
        // used. removeLast works from the other end.
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev
        entry.prev = first as LinkedEntry
        entry.next = entry.prev.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        // Values come off the end of the list, so the last value put for a key is the first one
        // returned.
        var size = values?.size ?: 0
        val value: Any?
        if (size > 0) {
            size--
            value = entry.values.removeAt(size)
        } else {
            value = null
        }
        return value
    }

    override fun toString(): String {
        when (kind) {
            0 -> {
                // The output reads "GroupedLinkedMap( {key:count}, ... )". The trailing ", " is
                // cut only when there are entries, so an empty map prints "GroupedLinkedMap(  )".
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = first as LinkedEntry
                var current = head.next
                var hasEntries = false
                while (current != head) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    val values = current.values
                    builder.append(values?.size ?: 0)
                    builder.append("}, ")
                    current = current.next
                    hasEntries = true
                }
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }
            29 -> {
                val variable = first as GoalVariable?
                var text = "[ "
                if (variable != null) {
                    // The nine strengths of first are printed only when first is set, followed by
                    // first itself.
                    for (i in 0 until 9) {
                        text = text + (first as GoalVariable).strengths[i] + " "
                    }
                }
                return text + "] " + (first as GoalVariable?)
            }
            else -> return super.toString()
        }
    }

    fun getOrCompute(key: Class<*>): Any? {
        val values = second as ConcurrentHashMap<Any?, Any?>
        var value = values[key]
        if (value == null) {
            value = (first as (Any?) -> Any?).invoke(key)
            // putIfAbsent keeps the first value stored, so racing callers may each run the
            // function but all of them return the same value. A null from the function makes
            // ConcurrentHashMap throw NullPointerException.
            val previous = values.putIfAbsent(key, value)
            if (previous != null) {
                value = previous
            }
        }
        return value
    }

    fun getSafeKey(key: CacheKey): String? {
        var safeKey: String?
        synchronized(first as BoundedCache) {
            safeKey = (first as BoundedCache).get(key) as String?
        }
        // The digest is computed outside the cache lock, so a slow digest does not hold up other
        // lookups. The holder goes back to the pool in finally, even if hashing throws.
        if (safeKey == null) {
            val holder = (second as ObjectPool).acquire() as DigestHolder
            try {
                key.updateDigest(holder.digest)
                val bytes = holder.digest.digest()
                val chars = HexChars.buffer
                // HexChars.buffer is shared, so filling it and copying it into a String both
                // happen under its lock. Each byte fills two slots; for example, 0xa7 writes
                // digits[10] and then digits[7]. String(chars) copies the whole buffer, so the key
                // has the buffer's length.
                synchronized(chars) {
                    for (i in bytes.indices) {
                        val value = bytes[i]
                        val index = i * 2
                        val digits = HexChars.digits
                        chars[index] = digits[(value.toInt() and 0xff) ushr 4]
                        chars[index + 1] = digits[value.toInt() and 0xf]
                    }
                    safeKey = String(chars)
                }
            } finally {
                (second as ObjectPool).release(holder)
            }
        }
        // Two threads that miss on the same key both compute the digest, and the second put stores
        // the same string again.
        synchronized(first as BoundedCache) {
            (first as BoundedCache).put(key, safeKey)
            return safeKey
        }
    }

    fun put(key: PoolKey, value: Any?) {
        val entries = second as HashMap<PoolKey, LinkedEntry>
        var entry = entries[key]
        // A new key is linked just before the head, at the least recently used end, and stays
        // there until get moves it.
        if (entry == null) {
            entry = LinkedEntry(key)
            entry.prev = entry
            val head = first as LinkedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            entries.put(key, entry)
        } else {
            key.recycle()
        }
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values.add(value)
    }

    fun release(safeKey: String) {
        val keyLock: KeyLock
        // The interest count, the map and the pool change together under this object's lock. The
        // key lock itself is unlocked only after leaving that block.
        synchronized(this) {
            val found = (second as HashMap<String, Any?>)[safeKey]
            Arguments.checkNotNull(found, "Argument must not be null")
            keyLock = found as KeyLock
            val held = keyLock.interestedThreads
            if (held < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                        ", interestedThreads: " + keyLock.interestedThreads
                )
            }
            keyLock.interestedThreads = held - 1
            if (held - 1 == 0) {
                val removed = (second as HashMap<String, Any?>).remove(safeKey) as KeyLock
                if (removed != keyLock) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + keyLock +
                            ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                val pool = first as FlexHolder
                synchronized(pool.content as ArrayDeque<Any?>) {
                    // At most 10 released locks are kept for reuse, and any extra ones are
                    // dropped.
                    if ((pool.content as ArrayDeque<Any?>).size < 10) {
                        (pool.content as ArrayDeque<Any?>).offer(removed)
                    }
                }
            }
        }
        keyLock.lock.unlock()
    }

    // takes a value from the least recently used entry, dropping entries that are empty
    fun removeLast(): Any? {
        // The walk runs from head.prev towards the head. An entry with no values left is unlinked,
        // removed from the map and its key recycled. The method returns null once only the head
        // remains.
        val head = first as LinkedEntry
        var last = head.prev
        while (true) {
            if (last == head) {
                return null
            }
            var value: Any? = null
            val values = last.values
            var size = values?.size ?: 0
            if (size > 0) {
                size--
                value = last.values.removeAt(size)
            }
            if (value != null) {
                return value
            }
            val prev = last.prev
            prev.next = last.next
            last.next.prev = prev
            val entries = second as HashMap<PoolKey, LinkedEntry>
            val key = last.key
            entries.remove(key)
            key.recycle()
            // The removed node still points at its predecessor, so stepping to last.prev continues
            // the walk.
            last = last.prev
        }
    }

}
