/*
 * Routes one object through many unrelated interface callbacks, each of which casts the shared
 * value field to the type its role needs, so calling a method on an instance built for another
 * kind fails with a ClassCastException. The constructors choose kind and seed value; the
 * single-argument form fills value from initialValue. Only accept, toString and
 * build(MultiLoaderFactory) branch on kind, and every other method assumes the caller built the
 * matching kind. Several roles keep mutable state in value, such as the map that addInitializer
 * fills and build reads, the reused four-byte buffer in update, and the deque that release
 * refills.
 */
package app.dispatch8

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import bridge.BridgeClient
import bridge.BridgeParcels
import bridge.BridgeService
import buffers.PooledEntry
import caching.KeyedCache
import calls.HttpCall
import client.BaseClient
import app.parcel.creators2.Checks
import codec.CacheKeyUpdater
import codec.Encoder
import codec.Options
import collections.CompactMap
import com.facebook.FacebookSdk
import com.google.crypto.tink.shaded.protobuf.C_2
import com.google.crypto.tink.shaded.protobuf.a_2
import com.google.crypto.tink.shaded.protobuf.g_2
import com.google.crypto.tink.shaded.protobuf.h_2
import com.google.crypto.tink.shaded.protobuf.j_2
import com.google.crypto.tink.shaded.protobuf.u_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.q_2
import com.yandex.passport.sloth.ui.dependencies.m_2
import com.yandex.passport.sloth.ui.dependencies.n_2
import com.yandex.passport.sloth.ui.o0_2
import compat.PreApi28Impl
import compositions.LoadResult
import compositions.ResultParsers
import config.LoaderSettings
import consumers.ResultConsumer
import coroutines.PendingContinuation
import di.BuilderChecks
import entries.Entry
import events.DeliveryTask
import events.EventChannelConfig
import events.EventDispatcher
import extras.Extras
import extras.ExtrasFactory
import factories.TaggedFactory
import fileutil.StreamUtils
import handlers.HandlerResult
import handlers.ListHandler
import holders.SlotHolder
import http.Response
import http.ResponseCallback
import inject.InstanceProvider
import inject.ValueProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.concurrent.Callable
import java.util.concurrent.locks.ReadWriteLock
import java.util.zip.ZipInputStream
import keys.KeyManagerBase
import loaders.CachedLoader
import loading.ContextLoader
import loading.Loader
import loading.LoaderFactory
import loading.MultiLoaderFactory
import logging.Logs
import model.ProvidedItem
import model.ProvidedItemHolder
import options.TaggedOption
import org.json.JSONObject
import pipeline.SourcePipeline
import platform.Consumer
import pool.SizedArrayPool
import proto.KeyDataProto
import proxy.ApiClient
import proxy.BaseProxy
import proxy.ParcelUtil
import proxy.RemoteService
import proxy.ServiceClient
import proxy.TaskCallback
import registry.Registry
import remote.RemoteCall
import requests.ParcelableRequest
import scoping.LazyProvider
import scoping.Memoizer
import screens.FragmentAware
import screens.HostFragment
import tasks.SuccessListener
import tasks.Task
import tasks.TaskContinuation
import tasks.TaskSource
import app.dispatch.HashHelper
import app.core3.TypedHolder
import util.Utils
import viewmodel.InitializerEntry
import viewmodel.InitializerFactory
import reflection.TypeReference

// One class serving many small roles; `kind` selects the role and `value` holds its state.
class TaggedDelegate(
    @JvmField val kind: Int,
    @JvmField var value: Any?,
) : ValueProvider,
    RemoteCall,
    ExtrasFactory,
    LoaderFactory,
    Encoder,
    CacheKeyUpdater,
    ResultConsumer,
    ListHandler,
    TaskContinuation,
    FragmentAware,
    ResponseCallback,
    SuccessListener,
    Registry {

    /**
     * The client argument is not kept. Only the request survives as value under kind 5, the branch
     * that accept uses to send it to a remote service.
     */
    constructor(client: ApiClient, request: ParcelableRequest) : this(
        5,
        request
    ) {
    }

    /**
     * The kind alone decides what value starts as. A kind that initialValue does not list gets a
     * consumer object that depends on the platform version.
     */
    constructor(kind: Int) : this(
        kind,
        initialValue(kind)
    ) {
    }

    /**
     * The settings are ignored, and only the cache is kept under kind 0.
     */
    constructor(cache: AnimationCache, settings: LoaderSettings) : this(
        0,
        cache
    ) {
    }

    /**
     * Points value at a fixed-name settings JSON file in the directory held in holder.second, and
     * readCachedSettings reads that file. The cast fails if that slot does not hold a File.
     */
    constructor(holder: SlotHolder) : this(
        27,
        File(
            holder.second as File,
            "com.crashlytics.settings.json"
        )
    ) {
    }

    constructor(
        keyManager: KeyManagerBase,
        primitiveClass: Class<*>,
    ) : this(
        3,
        keyManager
    ) {
        // Rejects a key manager that has no primitive factory registered for the requested class.
        // Void is accepted even when no factory is registered for it.
        if (!(keyManager.primitiveFactories as Map<*, *>).keys.contains(primitiveClass) &&
            Void::class.java != primitiveClass
        ) {
            throw IllegalArgumentException(
                HashHelper.concat(
                    "Given internalKeyMananger ",
                    keyManager.toString(),
                    " does not support primitive class ",
                    primitiveClass.name
                )
            )
        }
    }

    /**
     * Each call wraps whatever the stored provider yields in a new holder. If the item is not a
     * ProvidedItem, the cast throws.
     */
    override fun provide(): Any {
        val item = (value as InstanceProvider).provide()
        return ProvidedItemHolder(
            item as ProvidedItem
        )
    }

    override fun accept(first: Any?, second: Any?) {
        // There are two transport paths. Kind 5 sends the stored request to a remote service with
        // a callback binder bound to the task source, so that callback completes the task. Every
        // other kind sends the stored PendingIntent through the bridge service with code 6 and
        // completes the task at once with null.
        when (kind) {
            5 -> {
                val client: BaseClient = first as ServiceClient
                val taskSource = second as TaskSource
                val callback = TaskCallback(
                    1,
                    taskSource
                )
                val service: BaseProxy = client.getService() as RemoteService
                val request = value as ParcelableRequest
                val parcel = service.obtainParcel()
                ParcelUtil.initMarker
                // The callback binder is written before the request, so the receiving side must
                // read them in that order.
                parcel.writeStrongBinder(
                    callback
                )
                ParcelUtil.writeParcelable(
                    parcel,
                    request
                )
                // Sent with transaction code 1. The task source is not resolved here, only by the
                // callback created above.
                service.transact(
                    parcel,
                    1
                )
            }
            else -> {
                val client: BaseClient = first as BridgeClient
                val taskSource = second as TaskSource
                val pendingIntent = value as PendingIntent
                // Checking for null before writing means a missing intent fails here rather than
                // inside the parcel.
                Checks.checkNotNull(pendingIntent)
                val service: BaseProxy = client.getService() as BridgeService
                val parcel = service.newRequestParcel()
                BridgeParcels.writeTyped(
                    parcel,
                    pendingIntent
                )
                service.sendRequest(
                    parcel,
                    6
                )
                // The task is resolved right after sending, without waiting for any reply from the
                // service.
                taskSource.setResult(
                    null
                )
            }
        }
    }

    /**
     * Performs a checked cast to the stored class. Null passes through, and a value of any other
     * type throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        val type = value as Class<*>
        return type.cast(
            input
        )
    }

    /**
     * Any status that isSuccessful rejects produces a failure naming the code, before the body is
     * considered. A successful response with no body resumes with IOException "No data", and
     * otherwise the raw bytes are delivered. Any exception thrown while reading the body also
     * becomes a failed resume.
     */
    override fun onResponse(call: HttpCall, response: Response) {
        val continuation = value as PendingContinuation
        try {
            val responseBody = response.body
            val bytes: ByteArray? = responseBody?.bytes()
            if (!response.isSuccessful()) {
                continuation.resumeWith(Result.failure(IOException("Invalid response " + response.code)))
            } else if (bytes == null) {
                continuation.resumeWith(Result.failure(IOException("No data")))
            } else {
                continuation.resumeWith(bytes)
            }
        } catch (e: Exception) {
            continuation.resumeWith(Result.failure(e))
        }
    }

    /**
     * Each type reference is a key in the map, so a type can be registered only once. A second
     * registration throws instead of replacing the first. LinkedHashMap keeps insertion order for
     * build.
     */
    fun addInitializer(clazz: TypeReference, initializer: (Any?) -> Any?) {
        val initializers = value as LinkedHashMap<Any?, Any?>
        if (initializers.containsKey(clazz)) {
            val message = "A `initializer` with the same `clazz` has already been added: " + clazz.qualifiedName() + "."
            throw IllegalArgumentException(message)
        }
        initializers[clazz] = InitializerEntry(
            clazz,
            initializer
        )
    }

    /**
     * Ignores the finished task and runs the stored callable on the calling thread, so any
     * exception it throws propagates out of then.
     */
    @Throws(Exception::class)
    override fun then(task: Task): Any? {
        val callable = value as Callable<*>
        return callable.call()
    }

    /**
     * Hashes the key bytes followed by the option as four big-endian bytes. For example, option
     * 258 adds 00 00 01 02 after the key. When the option is null, nothing reaches the digest, not
     * even the key.
     */
    override fun update(keyBytes: ByteArray, option: Any?, digest: MessageDigest) {
        val number = option as Int?
        if (number != null) {
            digest.update(keyBytes)
            val buffer = value as ByteBuffer
            // The shared buffer is rewound and refilled under its own lock because concurrent
            // callers reuse the same four bytes. Without the rewind to position 0, a second putInt
            // would overflow the four-byte buffer.
            synchronized(buffer) {
                (buffer as Buffer).position(0)
                digest.update(buffer.putInt(number).array())
            }
        }
    }

    /**
     * A continuation that has already finished is skipped, so a late failure cannot resume it a
     * second time.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        val continuation = value as PendingContinuation
        if (continuation.isCompleted()) {
            return
        }
        continuation.resumeWith(
            Result.failure(
                e
            )
        )
    }

    /**
     * Copies the registered entries into an array in insertion order, so later addInitializer
     * calls do not change a factory that was already built.
     */
    fun build(): InitializerFactory {
        val initializers = (value as LinkedHashMap<*, *>).values as Collection<InitializerEntry>
        val array = initializers.toTypedArray()
        return InitializerFactory(
            *array
        )
    }

    /**
     * Looks the key up in the stored compact map, and an unknown key yields null.
     */
    override fun get(key: String): Entry? {
        val entries = value as CompactMap
        return entries.get(key) as Entry?
    }

    /**
     * Copies the stream into the file through a 64 KiB array borrowed from the pool. Returns true
     * only when the whole stream was written and the file closed without an IOException.
     */
    override fun encode(data: Any?, file: File, options: Options): Boolean {
        val stream = data as InputStream
        val pool = value as SizedArrayPool
        val buffer = pool.acquire(
            65536,
            ByteArray::class.java
        ) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                // A read of -1 marks the end of the stream, while a read of 0 bytes simply loops
                // again.
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.close()
            success = true
        } catch (e: IOException) {
            // An IOException leaves success false and is not rethrown.
            Log.isLoggable(
                "StreamEncoder",
                3
            )
        } finally {
            // After an early failure the stream is still closed here, and the borrowed array
            // always goes back to the pool, on error too.
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            pool.release(
                buffer
            )
        }
        return success
    }

    /**
     * Builds a provider graph from the stored dependency object and stores the results in the
     * holder slots first to sixth. Numbered n_2 providers are created from it and combined into
     * memoized factories. The order matters because later steps read the third, fourth and fifth
     * slots back, and reading one before it is assigned would fail its cast.
     */
    fun buildComponent(): SlotHolder {
        // Fails fast, before any provider is built, if value does not hold the expected dependency
        // type.
        BuilderChecks.requireSet(
            value as m_2,
            m_2::class.java
        )
        val dependencies = value as m_2
        val holder = SlotHolder()
        val firstProvider = n_2(
            dependencies,
            0
        )
        holder.first = firstProvider
        val secondProvider = n_2(
            dependencies,
            7
        )
        holder.second = secondProvider
        val thirdProvider = n_2(
            dependencies,
            4
        )
        // The third slot is memoized, so one shared instance feeds the fifth slot below.
        holder.third = Memoizer.memoize(
            com.yandex.passport.internal.badges.i_2(
                firstProvider,
                secondProvider,
                thirdProvider,
                11
            )
        )
        val fourthProvider = Memoizer.memoize(
            o0_2.a_5
        )
        holder.fourth = fourthProvider
        val storedThird = holder.third as LazyProvider
        val storedSecond = holder.second as n_2
        holder.fifth = Memoizer.memoize(
            com.yandex.passport.internal.badges.i_2(
                storedThird,
                storedSecond,
                fourthProvider,
                10,
                false
            )
        )
        val ninthProvider = n_2(
            dependencies,
            9
        )
        val storedFourth = holder.fourth as LazyProvider
        // Kept only in a local variable. It feeds both the g_2 factory and the sixth slot, and
        // memoizing it gives them one shared instance.
        val combined = Memoizer.memoize(
            TaggedFactory(
                ninthProvider,
                storedFourth,
                22
            )
        )
        val provider2 = n_2(
            dependencies,
            2
        )
        val storedFifth = holder.fifth as LazyProvider
        val storedFourthAgain = holder.fourth as LazyProvider
        val bouncer = com.yandex.passport.internal.ui.bouncer.sloth.g_2(
            storedFifth,
            combined,
            storedFourthAgain,
            22
        )
        val provider3 = n_2(
            dependencies,
            3
        )
        val provider1 = n_2(
            dependencies,
            1
        )
        val provider6 = n_2(
            dependencies,
            6
        )
        val provider8 = n_2(
            dependencies,
            8
        )
        val provider5 = n_2(
            dependencies,
            5
        )
        val storedFirst = holder.first as n_2
        val storedSecondAgain = holder.second as n_2
        // The sixth slot depends on nearly everything built above, so it has to be created last.
        holder.sixth = Memoizer.memoize(
            com.yandex.passport.internal.push.h_2(
                storedFirst,
                storedFifth,
                storedSecondAgain,
                combined,
                provider2,
                bouncer,
                storedFourthAgain,
                provider3,
                provider1,
                provider6,
                provider8,
                provider5
            )
        )
        return holder
    }

    @Throws(IOException::class)
    fun fromStream(url: String, stream: InputStream, contentType: String?, cacheKey: String?): LoadResult {
        // A missing content type counts as JSON. The stream is treated as an archive when the type
        // mentions application/zip or when the URL path, with its query removed, ends in .lottie.
        // For example, a.lottie?v=2 splits to a.lottie and takes the ZIP path.
        val isZip = (contentType ?: "application/json").contains("application/zip")
        val cache = value as AnimationCache
        val format: CacheFormat
        val result: LoadResult
        if (!isZip && !url.split("?")[0].endsWith(".lottie")) {
            Logs.trace()
            format = CacheFormat.JSON
            // Without a cache key, the stream is parsed directly and nothing is written to the
            // cache.
            if (cacheKey == null) {
                result = ResultParsers.parseJson(stream, null)
            } else {
                // With a cache key, the data is first written to a temporary cache file and then
                // parsed back from that file.
                val file = cache.writeTempFile(url, stream, format)
                result = ResultParsers.parseJson(FileInputStream(File(file.absolutePath)), url)
            }
        } else {
            Logs.trace()
            format = CacheFormat.ZIP
            if (cacheKey == null) {
                result = ResultParsers.parseZip(ZipInputStream(stream), null)
            } else {
                val file = cache.writeTempFile(url, stream, format)
                result = ResultParsers.parseZip(ZipInputStream(FileInputStream(file)), url)
            }
        }
        // Only a parse that produced a value promotes the cache file: .temp is stripped from its
        // path and the file is renamed. A failed rename is only logged as a warning, and the
        // parsed result is still returned.
        if (cacheKey != null && result.value != null) {
            val fileName = AnimationCache.fileNameFor(url, format, true)
            val file = File(cache.cacheDir(), fileName)
            val renamedPath = file.absolutePath.replace(".temp", "")
            val renamedFile = File(renamedPath)
            val renamed = file.renameTo(renamedFile)
            renamedFile.toString()
            Logs.trace()
            if (!renamed) {
                Logs.warning(
                    "Unable to rename cache file " + file.absolutePath + " to " + renamedFile.absolutePath + "."
                )
            }
        }
        return result
    }

    @Throws(GeneralSecurityException::class)
    fun buildKeyProto(format: h_2): KeyDataProto {
        // Uses the stored manager's factory to parse, validate and create a new key from the given
        // format. It then fills a KeyDataProto builder with the key type, the serialized key and
        // the material type. A C_2 exception is rethrown as GeneralSecurityException.
        val keyManager = value as KeyManagerBase
        try {
            val keyFactory = keyManager.keyFactory()
            val parsedFormat = keyFactory.parseFormat(
                format
            )
            keyFactory.validateFormat(
                parsedFormat
            )
            val key = keyFactory.createKey(
                parsedFormat
            ) as a_2
            val builder: u_2 = KeyDataProto.newBuilder()
            val keyType = keyManager.getKeyType()
            builder.c()
            KeyDataProto.setKeyType(
                builder.c as KeyDataProto,
                keyType
            )
            val serialized: g_2
            try {
                // The key is written into an array sized by key.a(). If the writer's c minus d is
                // not zero afterwards, the bytes are rejected instead of being stored as a partly
                // filled array.
                val size = key.a()
                val bytes = ByteArray(size)
                val output = j_2(
                    size,
                    bytes
                )
                key.d(
                    output
                )
                if (output.c - output.d != 0) {
                    throw IllegalStateException(
                        "Did not write as much data as expected."
                    )
                }
                serialized = g_2(
                    bytes
                )
            } catch (e: IOException) {
                // An IOException during serialization becomes an unchecked RuntimeException, not a
                // GeneralSecurityException.
                throw RuntimeException(
                    key.b("ByteString"),
                    e
                )
            }
            builder.c()
            KeyDataProto.setValue(
                builder.c as KeyDataProto,
                serialized
            )
            val materialType = keyManager.getKeyMaterialType()
            builder.c()
            KeyDataProto.setMaterialType(
                builder.c as KeyDataProto,
                materialType
            )
            return (builder.a() as KeyDataProto)
        } catch (e: C_2) {
            throw GeneralSecurityException(
                "Unexpected proto",
                e
            )
        }
    }

    /**
     * Forwards unchanged to the wrapped handler, and handleSecondary does the same for the other
     * entry point.
     */
    override fun handlePrimary(name: String, args: ArrayList<*>): HandlerResult {
        val handler = value as ListHandler
        return handler.handlePrimary(name, args)
    }

    /**
     * Invokes the stored function with the extras, and whatever it returns, including null, is the
     * created object.
     */
    override fun create(extras: Extras): Any? {
        val factory = value as (Any?) -> Any?
        return factory.invoke(extras)
    }

    override fun onSuccess(result: Any?) {
        val messaging = value as FirebaseMessaging
        val subscriber = result as q_2
        // Calls f(0L) only when both guard checks pass and the subscriber is not already syncing.
        // The flag is read under the subscriber's lock, but f is called after that lock is
        // released.
        if (messaging.a.h.l() && subscriber.h.a() != null) {
            val syncing = synchronized(subscriber) {
                subscriber.g
            }
            if (!syncing) {
                subscriber.f(0L)
            }
        }
    }

    override fun handleSecondary(name: String, args: ArrayList<*>): HandlerResult {
        val handler = value as ListHandler
        return handler.handleSecondary(name, args)
    }

    fun setSource(source: TypedHolder) {
        // Installs the source and a new pipeline on the stored config. It then sets the dispatcher
        // to state 1 and moves every queued item out under the write lock, so holders of the lock
        // cannot see the list half-moved.
        val config = value as EventChannelConfig
        config.source = source
        val storedSource = config.source as TypedHolder
        val option = TaggedOption(16)
        config.pipeline = SourcePipeline(
            storedSource,
            option
        )
        val dispatcher = config.dispatcher as EventDispatcher
        val pending = dispatcher.pending
        val drained = ArrayList<Any?>()
        val lock = dispatcher.lock
        (lock as ReadWriteLock).writeLock().lock()
        try {
            dispatcher.state = 1
            drained.addAll(pending)
            pending.clear()
        } finally {
            (lock as ReadWriteLock).writeLock().unlock()
        }
        // State is read after the unlock, so the task carries whatever state the dispatcher holds
        // at that moment. The task is posted outside the lock, and it is posted even when the
        // drained list is empty.
        val state = dispatcher.state
        val task = DeliveryTask(
            drained,
            state,
            null,
            0
        )
        dispatcher.handler.post(task)
    }

    /**
     * Returns null when the file is missing or cannot be read or parsed as JSON. Failures are
     * logged rather than thrown, and the stream is closed in every case.
     */
    fun readCachedSettings(): JSONObject? {
        Log.isLoggable(
            "FirebaseCrashlytics",
            3
        )
        var stream: FileInputStream? = null
        var settings: JSONObject? = null
        try {
            val file = value as File
            if (!file.exists()) {
                Log.isLoggable(
                    "FirebaseCrashlytics",
                    2
                )
                return null
            }
            stream = FileInputStream(file)
            val text = StreamUtils.readFully(stream)
            settings = JSONObject(text)
        } catch (e: Exception) {
            Log.e(
                "FirebaseCrashlytics",
                "Failed to fetch cached settings",
                e
            )
        } finally {
            StreamUtils.closeQuietly(
                stream,
                "Error while closing settings cache file."
            )
        }
        return settings
    }

    /**
     * Clears both references before the entry goes back to the deque, so pooled entries drop their
     * old contents. Synchronized because every caller of release shares the same deque.
     */
    @Synchronized
    fun release(entry: PooledEntry) {
        entry.primary = null
        entry.secondary = null
        (value as ArrayDeque<PooledEntry>).offer(entry)
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 19 adds the wrapped fragment to the description, and all other kinds use
            // the default form.
            19 -> super.toString() + "{fragment=" + (value as HostFragment) + "}"
            else -> super.toString()
        }
    }

    override fun build(factory: MultiLoaderFactory): Loader {
        // Kind 10 wraps the stored Context. Every other kind assumes value is a KeyedCache, and
        // the factory argument is not used.
        return when (kind) {
            10 -> ContextLoader(
                value as Context,
                0
            )
            else -> CachedLoader(
                value as KeyedCache
            )
        }
    }

    private companion object {
        // Initial state for the kinds created through the single-argument constructor.
        fun initialValue(kind: Int): Any? {
            // For example, kind 14 gets a new four-byte buffer, kind 26 an empty ordered map and
            // kind 25 starts as null. Any unlisted kind gets a Consumer on API 28 or newer and a
            // PreApi28Impl below it.
            return when (kind) {
                12 -> KeyedCache(11)
                14 -> ByteBuffer.allocate(4)
                17 -> {
                    Utils.charTable
                    ArrayDeque<Any?>(0)
                }
                // The preferences are fetched while the constructor runs, so the application
                // context that getApplicationContext returns must be usable at that point.
                22 -> FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                25 -> null
                26 -> LinkedHashMap<Any?, Any?>()
                29 -> CompactMap(0)
                else -> if (Build.VERSION.SDK_INT >= 28) Consumer() else PreApi28Impl(9)
            }
        }
    }
}
