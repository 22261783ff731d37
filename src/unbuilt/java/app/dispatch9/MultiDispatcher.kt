/*
 * One class, MultiDispatcher, implements many unrelated callback interfaces, and each instance's
 * integer kind together with its single intent object decides which members are meaningful. Each
 * constructor fixes the kind and fills intent with the object that later methods cast it back to.
 * For example, a Bundle copy serves the message readers, a DeclarationContainer the visitor
 * methods, a ConcurrentHashMap view registration, and a URL string the settings-response parser. A
 * method whose cast does not match the instance's intent fails at that cast, so each method must
 * only be called on an instance built by the matching constructor. The companion object holds
 * helpers that need no instance, for request headers, key-format data, typed JSON values and
 * notification keys.
 */
package app.dispatch9

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.work.impl.WorkDatabase
import api.ApiClient
import api.ApiFailure
import apiconfig.ClientOptions
import appset.Holder
import base.VoidResult
import blocking.Blocking
import callbacks.PrimaryResultCallback
import com.facebook.FacebookSdk
import com.google.crypto.tink.shaded.protobuf.h_2
import common.HeaderRequest
import common.ViewFactory
import common.ViewRegistry
import context.EmptyContext
import core.Lazies
import core.UnsupportedDeclarationError
import coroutines.ResumeHandle
import crash.CombinedCheck
import crash.CrashController
import crash.TaskWaiter
import crash.UncaughtHandling
import decoding.DecodeSource
import decoding.DecodedItem
import descriptors.ClassNode
import descriptors.ConstructorNode
import descriptors.GetterNode
import descriptors.ModuleNode
import descriptors.PackageFragmentNode
import descriptors.PackageViewNode
import descriptors.PropertyNode
import descriptors.ReceiverParameterNode
import descriptors.SetterNode
import descriptors.TypeAliasNode
import descriptors.ValueParameterNode
import download.BodyLoader
import download.DownloadSuccess
import enums.EnumOrdinals
import errors.UnexpectedCaseError
import factories.ValueFactory
import fetch.ContentUriFetcher
import fetch.Fetcher
import fetch.Rewinder
import flowcheck.CheckContext
import flowcheck.ResultCheck
import functions.Action
import functions.Condition
import holders.PairHolder
import http.HttpResponse
import http.RequestFactory
import java.net.MalformedURLException
import java.net.URL
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeoutException
import keyproto.KeyFormatMessage
import keyproto.KeyPrefixType
import layout.InsetAwareLayout
import lazyinit.DeferredValue
import listutil.EmptyLists
import listutil.ListAdds
import listutil.ListCopies
import listutil.Sizes
import loader.Loader
import loadstate.FixedState
import loadstate.LoadCallback
import logging.CrashLogger
import logs.LogSink
import lookup.FoundClass
import merging.TriMerger
import metadata.MetadataVersion
import model.Mappers
import model.NearestStation
import model.TransitLine
import modelload.CompositeLoaderFactory
import modelload.DataLoader
import modelload.LoaderCache
import modelload.LoaderFactory
import modelload.UriFetcherFactory
import modelload.UriModelLoader
import naming.ClassIdentifier
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import outcome.Failed
import outcome.TooLarge
import params.ArrayValue
import params.BooleanValue
import params.DictValue
import params.DoubleValue
import params.LongValue
import params.ParsedIntValue
import params.StringValue
import params.UrlValue
import parsing.ValueParsers
import reflection.DeclarationContainer
import reflection.FunctionEntry
import reflection.ReadableProperty0
import reflection.ReadableProperty1
import reflection.ReadableProperty2
import reflection.WritableProperty0
import reflection.WritableProperty1
import reflection.WritableProperty2
import remote.RemoteInvocation
import remoteclient.PrimaryClient
import remoteclient.PrimaryParcels
import remoteclient.PrimaryServiceProxy
import requestdata.SecondaryRequest
import requests.PrimaryRequest
import safety.CrashGuard
import secondary.BaseServiceProxy
import secondary.SecondaryClient
import secondary.SecondaryParcels
import secondary.SecondaryResultCallback
import secondary.SecondaryServiceProxy
import settings.RequestData
import settingsio.SettingsSource
import shared.QueuedRunnable
import shared.TypedValue
import stations.ListSeparator
import stations.StationCategory
import stations.StationFormatter
import search.StationItem
import supply.ValueSource
import tasks.PendingResult
import tasks.PendingResultImpl
import tasks.ResultContinuation
import tasks.ResultSource
import text.TextOps
import textutil.StringBuilders
import typeparams.TypeParameterNode
import ui.Badge
import ui.IconRes
import ui.TextLine
import uistate.EqualityPolicies
import uistate.ObservableValue
import uistate.StateFactory
import viewcompat.InsetsListener
import viewcompat.InsetsSnapshot
import viewcompat.ViewHelpers
import visiting.CallableNode
import visiting.NodeVisitor

// Shared implementation of many callbacks; [kind] selects the behaviour and [intent] holds its data.
open class MultiDispatcher : RemoteInvocation, ResultContinuation, LogSink, Action, NodeVisitor, LoaderFactory,
    UriFetcherFactory, Rewinder, Condition, ViewRegistry, InsetsListener, ResultCheck, ValueFactory, TriMerger {
    /**
     * Selector fixed at construction; accept branches on it directly, and the single-int
     * constructor uses it to choose which container to create.
     */
    @JvmField
    val kind: Int

    /**
     * Payload whose runtime type depends on the constructor used; it is null after the (kind,
     * unused) constructor, so any method that casts it fails on such an instance.
     */
    @JvmField
    var intent: Any? = null

    companion object {
        /**
         * Kind used by the (Bundle?, String) constructor.
         */
        const val DEFAULT_TYPE = 0

        /**
         * Adds one header, skipping null values so that optional request fields are simply left
         * out rather than sent empty.
         */
        @JvmStatic
        fun putHeader(
            request: HeaderRequest,
            str: String,
            value: String?
        ) {
            if (value != null) {
                // The headers map is written through a HashMap cast; putting a key that is already
                // present replaces its earlier value.
                @Suppress("UNCHECKED_CAST")
                (request.headers as HashMap<String, String>)[str] = value
            }
        }

        /**
         * Assembles a key-format message step by step: type URL, then the raw bytes wrapped over
         * their full range (offset 0, length bytes.size), then an output prefix type, and wraps
         * the built message in an instance of kind 3.
         */
        @JvmStatic
        fun createKeyData(value: String, bytes: ByteArray): MultiDispatcher {
            val builder = KeyFormatMessage.builder()
            builder.c()
            KeyFormatMessage.assignTypeUrl(builder.c as KeyFormatMessage, value)
            val byteString = h_2.e(0, bytes.size, bytes)
            builder.c()
            KeyFormatMessage.assignValue(builder.c as KeyFormatMessage, byteString)

            // The prefix type follows the ordinal returned for 1; only ordinals 0 to 3 map to a
            // prefix type, and any other ordinal throws before the message is finished.
            val prefixType = when (EnumOrdinals.ordinalOf(1)) {
                0 -> KeyPrefixType.TINK
                1 -> KeyPrefixType.LEGACY
                2 -> KeyPrefixType.RAW
                3 -> KeyPrefixType.CRUNCHY
                else -> throw IllegalArgumentException("Unknown output prefix type")
            }
            builder.c()
            KeyFormatMessage.assignPrefixType(builder.c as KeyFormatMessage, prefixType)
            return MultiDispatcher(3, builder.a() as KeyFormatMessage)
        }

        /**
         * Collects build and instance details as string parameters; the int source becomes its
         * decimal text, so a source of 4 is stored as "4".
         */
        @JvmStatic
        fun buildInfoParams(requestData: RequestData): HashMap<String?, String?> {
            val hashMap = HashMap<String?, String?>()
            hashMap["build_version"] = requestData.buildVersion
            hashMap["display_version"] = requestData.displayVersion
            hashMap["source"] = Integer.toString(requestData.source)
            val str = requestData.instanceId
            // An instance id that is null or empty leaves the "instance" key out entirely, so
            // callers see the key only when it carries a value.
            if (!TextUtils.isEmpty(str)) {
                hashMap["instance"] = str
            }
            return hashMap
        }

        /**
         * Yields null instead of throwing, both when CrashGuard already marks this class as
         * crashing and when the lookup throws; in the second case the throwable is handed to
         * CrashGuard first.
         */
        @JvmStatic
        fun getUriFromBundle(bundle: Bundle, s: String): Uri? {
            if (CrashGuard.isCrashing(MultiDispatcher::class.java)) {
                return null
            }

            return try {
                ActionUris.forAction(bundle, s)
            } catch (th: Throwable) {
                CrashGuard.handleThrowable(th, MultiDispatcher::class.java)
                null
            }
        }

        @JvmStatic
        fun isNotificationFlagSet(bundle: Bundle): Boolean {
            // Accepts either the short "gcm.n.e" key or its long "gcm.notification.e" form; only
            // the exact string "1" counts, so "true" or a missing key gives false.
            return "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString(
                "gcm.n.e".replace("gcm.n.", "gcm.notification.")
            )
        }

        /**
         * Builds a typed value named str from the "value" field of o, choosing the JSON getter by
         * the ordinal mapped from type; a missing or mistyped field throws JSONException from that
         * getter.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseTypedValue(o: JSONObject, type: Int, str: String): TypedValue {
            return when (EnumOrdinals.ordinalOf(type)) {
                0 -> {
                    val string = o.getString("value")
                    StringValue(
                        str,
                        string
                    )
                }

                1 -> {
                    val longValue = o.getLong("value")
                    LongValue(
                        str,
                        longValue
                    )
                }

                2 -> {
                    val booleanValue = o.getBoolean("value")
                    BooleanValue(
                        str,
                        booleanValue
                    )
                }

                3 -> {
                    val doubleValue = o.getDouble("value")
                    DoubleValue(
                        str,
                        doubleValue
                    )
                }

                4 -> {
                    val intValue = ValueParsers.toIntValue(
                        o.getString(
                            "value"
                        )
                    )
                    ParsedIntValue(
                        str,
                        intValue
                    )
                }

                5 -> {
                    val string2 = o.getString("value")
                    // The URL constructor only validates here; a string without a protocol such as
                    // "example.com" raises MalformedURLException, which is rethrown as
                    // IllegalArgumentException carrying the offending text.
                    try {
                        URL(string2)
                        return UrlValue(
                            str,
                            string2
                        )
                    } catch (e: MalformedURLException) {
                        throw IllegalArgumentException(
                            "Invalid url " + string2)
                    }
                }

                6 -> {
                    val jSONArray = o.getJSONArray("value")
                    ArrayValue(
                        str,
                        jSONArray
                    )
                }

                7 -> {
                    val jSONObject2 = o.getJSONObject("value")
                    DictValue(
                        str,
                        jSONObject2
                    )
                }

                else -> throw UnexpectedCaseError(0)
            }
        }

        /**
         * Drops the six characters of "gcm.n." so that "gcm.n.title" becomes "title"; keys without
         * that prefix, including the long "gcm.notification." form, come back unchanged.
         */
        @JvmStatic
        fun stripGcmPrefix(value: String): String {
            return if (value.startsWith("gcm.n.")) {
                value.substring(6)
            } else value
        }

        /**
         * Every header goes through putHeader, so any RequestData field that is null is omitted;
         * the installation id is fetched from the provider on each call rather than cached here.
         */
        @JvmStatic
        fun addAppHeaders(request: HeaderRequest, requestData: RequestData) {
            putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", requestData.googleAppId)
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.0.2")
            putHeader(request, "Accept", "application/json")
            putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", requestData.deviceModel)
            putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", requestData.osBuildVersion)
            putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", requestData.osDisplayVersion)
            putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", requestData.installIdProvider.fetchInstallIds().installationId)
        }
    }

    /**
     * General constructor: stores any kind with the given payload unchanged.
     */
    constructor(enableState: Int, extras: Any?) {
        this.kind = enableState
        this.intent = extras
    }

    /**
     * Leaves intent null; the boolean is not read.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * Keeps only the options as payload; the client argument is not stored.
     */
    constructor(client: ApiClient, options: ClientOptions, kind: Int) {
        this.kind = kind
        this.intent = options
    }

    /**
     * Copies the bundle so that later changes to the caller's bundle, such as added or removed
     * keys, do not reach getBundleString or copyAllowedExtras.
     */
    constructor(bundle: Bundle) {
        this.kind = 24
        this.intent = Bundle(bundle)
    }

    /**
     * Kind 10 backs the visitor methods, which cast intent to DeclarationContainer.
     */
    constructor(c: DeclarationContainer) {
        this.kind = 10
        this.intent = c
    }

    /**
     * Kind 16 gets the concurrent map used by register and findView, kind 23 gets shared
     * preferences from the SDK's application context, and every other kind, including unrelated
     * ones, gets a LoaderCache sized with 500.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> this.intent = ConcurrentHashMap<String, ViewFactory>()
            23 -> this.intent = FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", 0)
            else -> this.intent = LoaderCache(500L)
        }
    }

    /**
     * Kind 13 stores the WorkManager database as payload.
     */
    constructor(workDatabase: WorkDatabase) {
        this.kind = 13
        this.intent = workDatabase
    }

    /**
     * Kind 17 stores a lazy wrapper, so the source is not read at construction time.
     */
    constructor(source: ValueSource) {
        this.kind = 17
        this.intent = Lazies.create(DeferredValue(17, source))
    }

    /**
     * A null bundle is replaced by an empty one before the lookup, so ActionUris.forAction always
     * receives a non-null bundle.
     */
    constructor(bundle: Bundle?, intentAction: String) {
        this.kind = DEFAULT_TYPE
        this.intent = ActionUris.forAction(bundle ?: Bundle(), intentAction)
    }

    /**
     * Kind 29 stores the URL string that parseSettingsResponse later puts in its failure message;
     * requestFactory is not kept.
     */
    constructor(url: String?, requestFactory: RequestFactory) {
        this.kind = 29
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        this.intent = url
    }

    /**
     * Reads a flag from the bundle: "1" is true, and so is any casing of "true" through
     * Boolean.parseBoolean; a missing key, "0" or "yes" gives false.
     */
    fun getBooleanValue(key: String): Boolean {
        val v = getBundleString(key)
        return v == "1" || java.lang.Boolean.parseBoolean(v)
    }

    /**
     * Parses a bundle value as an int: "42" gives 42, while a missing or empty value and text like
     * "4.2" or "abc" all give null instead of throwing.
     */
    fun getIntValue(key: String): Int? {
        val str = getBundleString(key)
        if (!TextUtils.isEmpty(str)) {
            try {
                return Integer.parseInt(str)
            } catch (ignored: NumberFormatException) {
                // Sizes a message buffer that is never used
                StringBuilder(stripGcmPrefix(key).length + 38 + str.toString().length)
                return null
            }
        }
        return null
    }

    /**
     * Parses a bundle value as a JSON array: "[1,2]" gives a two-element array, while missing,
     * empty or malformed text gives null.
     */
    fun getJsonArray(key: String): JSONArray? {
        val str = getBundleString(key)
        if (!TextUtils.isEmpty(str)) {
            try {
                return JSONArray(str)
            } catch (ignored: JSONException) {
                // Sizes a message buffer that is never used
                StringBuilder(stripGcmPrefix(key).length + 50 + str.toString().length)
                return null
            }
        }
        return null
    }

    /**
     * Resolves display text in two stages: a literal value under key wins; otherwise key +
     * "_loc_key" names a string resource in packageName, formatted with the arguments from key +
     * "_loc_args" when those exist.
     */
    fun getLocalizedMessage(
        resources: Resources,
        packageName: String,
        key: String
    ): String? {
        var str: String? = getBundleString(key)

        // Only a missing or empty literal falls through to localization; for key "gcm.n.title" the
        // lookups become "gcm.n.title_loc_key" and "gcm.n.title_loc_args", each with its long-form
        // fallback applied by getBundleString.
        if (TextUtils.isEmpty(str)) {
            // Try localized version
            val locKey = getBundleString("${key}_loc_key")

            if (TextUtils.isEmpty(locKey)) {
                return null
            }

            // getIdentifier returns 0 when no string resource has that name, which is why 0 is
            // treated below as "no localized text".
            val resId = resources.getIdentifier(locKey, "string", packageName)

            if (resId == 0) {
                // Sizes a message buffer that is never used
                StringBuilder(stripGcmPrefix("${key}_loc_key").length + 49 + key.length)
                return null
            }

            val args = getJsonArray("${key}_loc_args")

            if (args == null) {
                str = resources.getString(resId)
            } else {
                // Each array element becomes one format argument by position, so the resource's
                // %1$s takes element 0, %2$s takes element 1, and so on.
                val formatArgs = Array(args.length()) { index ->
                    args.optString(index)
                }

                // Only MissingFormatArgumentException is caught here, the case where the resource
                // uses more placeholders than args supplies; other formatting exceptions propagate
                // to the caller.
                try {
                    str = resources.getString(resId, *formatArgs)
                } catch (ignored: MissingFormatArgumentException) {
                    // Sizes a message buffer that is never used
                    StringBuilder(stripGcmPrefix(key).length + 58 + Arrays.toString(formatArgs).length)
                    return null
                }
            }
        }

        return str
    }

    // Returns bundle value with "gcm.n." → "gcm.notification." fallback
    fun getBundleString(key: String): String? {
        val bundle = intent as Bundle
        // If "gcm.n.body" is absent but "gcm.notification.body" is present, the long form is read;
        // if neither exists the original key is read, which yields null.
        val str =
            if (!bundle.containsKey(key) && key.startsWith(
                    "gcm.n."
                )
            ) {
                key.replace("gcm.n.", "gcm.notification.").let { replaced ->
                    if (bundle.containsKey(replaced)) replaced
                    else key
                }
            } else key

        return bundle.getString(str)
    }

    /**
     * Accepts only statuses 200 to 203; anything else, for example 404, is logged with the code
     * and the URL held in intent and yields null, which also requires a kind-29 instance.
     */
    fun parseSettingsResponse(response: HttpResponse): JSONObject? {
        val logger = CrashLogger.instance
        logger.canLog(2)
        var result: JSONObject? = null
        val code = response.code
        if (code != 200 && code != 201 && code != 202 && code != 203) {
            val message = StringBuilders.withNumber(code, "Settings request failed; (status: ", ") from ")
                .append(intent as String).toString()
            if (logger.canLog(6)) {
                Log.e("FirebaseCrashlytics", message, null)
            }
        } else {
            // A body that is not a JSON object is swallowed and null is returned, so callers
            // cannot tell a bad body from a failed status.
            val body = response.body
            try {
                result = JSONObject(body)
            } catch (e: Exception) {
                logger.canLog(5)
                logger.canLog(5)
            }
        }
        return result
    }

    /**
     * Handles one uncaught exception by submitting the work to the controller's worker and
     * blocking until it finishes or times out; failures are logged and never rethrown to the
     * crashing thread.
     */
    fun handleUncaughtException(
        settingsSource: SettingsSource,
        thread: Thread,
        throwable: Throwable
    ) {
        val controller = this.intent as CrashController
        // Locking on the controller makes concurrent uncaught exceptions be handled one after
        // another rather than interleaved.
        synchronized(controller) {
            Objects.toString(throwable)
            thread.name
            Log.isLoggable("FirebaseCrashlytics", 3)
            // The timestamp is taken before submission, so it reflects when the crash was seen,
            // not when the worker gets to run it.
            val currentTimeMillis = System.currentTimeMillis()
            val task = controller.worker.submit(
                UncaughtHandling(
                    controller,
                    currentTimeMillis,
                    throwable,
                    thread,
                    settingsSource
                )
            )
            try {
                TaskWaiter.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * Returns a copy holding only keys that start with "google.c.a." plus "from"; for {"from",
     * "google.c.a.e", "gcm.n.title"} the copy keeps the first two.
     */
    fun copyAllowedExtras(): Bundle {
        val source = intent as Bundle
        val bundle = Bundle(source)
        // Iterating the source while removing from the copy keeps the key set being iterated
        // unmodified during the loop.
        for (key in source.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    /**
     * Load state 1 yields a constant true state; any other state yields a settable state starting
     * at false, handed to the loader together with this instance through a registered callback.
     */
    fun getOrRequestState(): ObservableValue {
        val loader = Loader.get()

        return if (loader.getLoadState() == 1) {
            FixedState(true)
        } else {
            val createSettable = StateFactory.create(false, EqualityPolicies.defaultPolicy)
            loader.registerCallback(LoadCallback(createSettable, this))
            createSettable
        }
    }

    fun findClass(
        classId: ClassIdentifier,
        jvmMetadataVersion: MetadataVersion,
    ): FoundClass? {
        // Nested class names use '$' on the JVM, so relative name "Outer.Inner" in package "a.b"
        // becomes "a.b.Outer$Inner", and in the root package just "Outer$Inner".
        val relativeName = TextOps.replaceChar('.', '$', classId.getRelativeName().asString())
        val className =
            if (!classId.getPackageName().isRoot()) {
                classId.getPackageName().toString() + "." + relativeName
            } else {
                relativeName
            }
        // Needs the payload to be a ClassLoader; a class that cannot be loaded, or that has no
        // binding, makes the method return null.
        val loaded = Helpers.loadClassOrNull(this.intent as ClassLoader, className)
        if (loaded != null) {
            Mappers.classBinding(loaded)?.let { binding -> return FoundClass(binding) }
        }
        return null
    }

    /**
     * Declarations other than constructors, getters, setters and properties produce null from this
     * visitor.
     */
    override fun visitTypeAlias(
        descriptor: TypeAliasNode,
        data: Any?
    ): Any? = null

    override fun visitModule(
        descriptor: ModuleNode,
        data: Any?
    ): Any? = null

    /**
     * Constructors, getters and setters all share visitCallable, so each becomes a FunctionEntry
     * over the same container.
     */
    override fun visitConstructor(
        descriptor: ConstructorNode,
        data: Any?,
    ): Any? {

        return this.visitCallable(descriptor, data)
    }

    override fun rewind(): ByteBuffer {
        // Positions the buffer at 0 and returns the same instance; limit and contents stay as they
        // were, and the call goes through Buffer so it binds to Buffer.position(int).
        val buffer = intent as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    /**
     * Sends the request held in intent to a remote service, with a callback that completes the
     * given ResultSource; kind 2 takes the hand-built Parcel path and every other kind the
     * secondary path.
     */
    override fun accept(o: Any?, o1: Any?) {
        when (kind) {
            2 -> {
                val client = o as PrimaryClient
                val source = o1 as ResultSource
                val callback = PrimaryResultCallback(0, source)
                val service = client.getService() as PrimaryServiceProxy

                // The data parcel is written in the order the remote side reads it: interface
                // token, callback binder, then the request.
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                // Reads the helper's shared value; the result is not used
                PrimaryParcels.marker
                parcel.writeStrongBinder(callback)
                val request = intent as PrimaryRequest
                // The 1 marks a non-null parcelable ahead of the request's own fields, following
                // the usual AIDL layout.
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)

                val reply = Parcel.obtain()
                try {
                    // Transaction code 1 with flags 0 is a synchronous call; readException
                    // rethrows any exception the remote side reported into the reply.
                    service.remote.transact(
                        1,
                        parcel, reply, 0
                    )
                    reply.readException()
                } finally {
                    // Both parcels go back to the pool in finally, so they are released even when
                    // transact or readException throws.
                    parcel.recycle()
                    reply.recycle()
                }
            }

            else -> {
                // The secondary path lets the proxy obtain the data parcel and sends it with code
                // 3, writing the callback and then the typed request.
                val client = o as SecondaryClient
                val source = o1 as ResultSource
                val callback = SecondaryResultCallback(2, source)
                val service: BaseServiceProxy = client.getService() as SecondaryServiceProxy
                val request = intent as SecondaryRequest

                val parcel = service.obtainData()
                // Reads the helper's shared value; the result is not used
                SecondaryParcels.marker
                parcel.writeStrongBinder(callback)
                SecondaryParcels.writeTyped(parcel, request)
                service.send(parcel, 3)
            }
        }

    }

    /**
     * Nothing is held that needs releasing, so this is a no-op.
     */
    override fun release() {}

    /**
     * Requires a ContentResolver payload; each call creates a new fetcher for the given uri.
     */
    override fun createFetcher(uri: Uri): Fetcher {
        return ContentUriFetcher(intent as ContentResolver, uri, 0)
    }

    /**
     * Wraps any callable declaration with the container held in intent; this needs the
     * DeclarationContainer constructor.
     */
    override fun visitCallable(
        descriptor: CallableNode,
        data: Any?,
    ): Any? {

        return FunctionEntry(this.intent as DeclarationContainer, descriptor)
    }

    /**
     * Leaves successful and canceled tasks untouched; only failures carrying an ApiFailure are
     * remapped by status code, and any other failure is returned as it is.
     */
    override fun then(task: PendingResult): Any? {
        var result: PendingResult = task
        val holder = intent as Holder
        if (!task.isSuccessful() && !(task as PendingResultImpl).canceled) {
            val exception = task.getException()
            if (exception is ApiFailure) {
                val code = exception.status.statusCode
                // Codes 43001, 43002, 43003 and 17 go to the else branch and are retried
                // elsewhere; 43000 and 15 are replaced by failures with readable messages; every
                // other code keeps the original task.
                if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
                    if (code == 43000) {
                        result = Helpers.failedResult(
                            Exception(
                                "Failed to get app set ID due to an internal error. Please try again later."
                            )
                        )
                    } else if (code == 15) {
                        result = Helpers.failedResult(
                            Exception("The operation to get app set ID timed out. Please try again later.")
                        )
                    }
                } else {
                    // Hands the call to the other holder's executor
                    val fallback = holder.target as Holder
                    val source = ResultSource()
                    val runnable = QueuedRunnable(1, fallback, source, false)
                    (fallback.target as ExecutorService).execute(runnable)
                    // The returned result completes when the queued runnable on the fallback
                    // holder's executor completes its source, not when this method returns.
                    result = source.result
                }
            }
        }
        return result

    }

    override fun onApplyInsets(
        view: View,
        insets: InsetsSnapshot
    ): InsetsSnapshot {
        val layout = intent as InsetAwareLayout
        // Reads the shared view map; the value is not used
        ViewHelpers.viewMap
        // Insets are recorded only when the layout fits system windows; otherwise null is
        // recorded, so toggling that flag counts as a change.
        val applied: InsetsSnapshot?
        if (layout.getFitsSystemWindows()) {
            applied = insets
        } else {
            applied = null
        }
        // Redraw and relayout happen only when the recorded insets change, so repeated identical
        // insets cost nothing.
        if (!Objects.equals(layout.lastInsets, applied)) {
            layout.lastInsets = applied
            // Drawing is enabled only when there is a foreground and a positive top inset; a top
            // inset of 0 or no foreground sets willNotDraw to true.
            layout.setWillNotDraw(!(layout.foreground != null && layout.getTopInset() > 0))
            layout.requestLayout()
        }
        // The incoming insets are returned as received, whichever value was recorded above.
        return insets
    }

    /**
     * Requires a PairHolder whose first item is a DecodeSource and whose second is a
     * HeaderRequest.
     */
    override fun create(): Any {
        val holder = intent as PairHolder
        return DecodedItem(holder.first as DecodeSource, holder.second as HeaderRequest)
    }

    /**
     * Counts receivers, 0 to 2, and together with mutability picks one of six property wrappers; a
     * mutable property with both dispatch and extension receivers becomes WritableProperty2.
     */
    override fun visitProperty(descriptor: PropertyNode, data: Any?): Any? {
        var count = 0
        if (descriptor.dispatchReceiver != null) {
            count = 1
        }
        if (descriptor.extensionReceiver != null) {
            count += 1
        }

        val container = this.intent as DeclarationContainer
        if (descriptor.isMutable) {
            when (count) {
                0 -> return WritableProperty0(container, descriptor)
                1 -> return WritableProperty1(container, descriptor)
                2 -> return WritableProperty2(container, descriptor)
            }
        } else {
            when (count) {
                0 -> return ReadableProperty0(container, descriptor)
                1 -> return ReadableProperty1(container, descriptor)
                2 -> return ReadableProperty2(container, descriptor)
            }
        }
        throw UnsupportedDeclarationError("Unsupported property: $descriptor")
    }

    /**
     * Looks a factory up by tag and builds a new view from it on each call; an unknown tag throws
     * NoSuchElementException.
     */
    override fun findView(tag: String): View {
        val map = intent as ConcurrentHashMap<*, *>
        val entry = map[tag] ?: throw NoSuchElementException(null as String?)
        return (entry as ViewFactory).create()
    }

    override fun visitValueParameter(descriptor: ValueParameterNode, data: Any?): Any? = null

    /**
     * Ignores both arguments and returns the shared VoidResult.
     */
    override fun process(value: Any?, continuation: ResumeHandle): Any? {

        return VoidResult.INSTANCE
    }

    override fun visitGetter(
        descriptor: GetterNode,
        data: Any?,
    ): Any? {
        return this.visitCallable(descriptor, data)
    }

    /**
     * Joins this check with other into a CombinedCheck tagged 13.
     */
    override fun combine(other: ResultCheck): CombinedCheck {
        return CombinedCheck(13, this, other, false)
    }

    /**
     * True exactly for the DownloadSuccess results that load produces; TooLarge and Failed do not
     * match.
     */
    override fun matches(value: Any?, context: CheckContext): Boolean {
        return value is DownloadSuccess
    }

    /**
     * Log messages at every level are discarded.
     */
    override fun onMessage(level: Int, message: String) = Unit

    /**
     * Registering a tag that already exists replaces its factory; flags is not used, and the map
     * must come from the kind-16 constructor.
     */
    override fun register(
        tag: String,
        factory: ViewFactory,
        flags: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        (intent as ConcurrentHashMap<String, ViewFactory>)[tag] = factory
    }

    override fun visitPackageFragment(
        descriptor: PackageFragmentNode,
        data: Any?
    ): Any? = null

    /**
     * Appends nearby stations (v2) to the existing items (v1), formatted with the StationFormatter
     * in v3.
     */
    @Suppress("UNCHECKED_CAST")
    override fun merge(v1: Any?, v2: Any?, v3: Any?): Any? {
        val formatter = v3 as StationFormatter
        val list = v2 as List<*>
        var list1 = v1 as List<Any?>
        // An empty v2 returns v1 itself, without copying and without a separator.
        if (list.isNotEmpty()) {
            val list2: ArrayList<Any?> = ListCopies.toArrayList(list1)
            list1 = list2
            // A separator is added only between two non-empty groups: with 2 existing items and 3
            // stations the result has 2 + 1 + 3 = 6 entries, and with no existing items it has
            // just 3.
            if (list2.isNotEmpty()) {
                list2.add(ListSeparator.INSTANCE)
            }
            val list3 = ArrayList<Any?>(Sizes.sizeOrDefault(list, 10))
            // Each station becomes one StationItem in the NEARBY category, with its position, type
            // icon name, formatted lines and distance, plus its current badge value, fixed
            // resource ids and tags.
            for (nearestStation in list as Iterable<NearestStation>) {
                val category = StationCategory.NEARBY
                val position = Mappers.toPosition(nearestStation.getDetails().getStation())
                val icon = nearestStation.getDetails().getStation().getType().getIcon()
                val name = formatter.iconNames.nameOf(icon)
                val title = TextLine(name, EmptyLists.EMPTY)
                val lines = nearestStation.getDetails().getStation().getLines() as Iterable<TransitLine>
                val list4 = ArrayList<Any?>(Sizes.sizeOrDefault(lines, 10))
                for (line in lines) {
                    list4.add(formatter.formatLine(line))
                }
                val distance = formatter.formatDistance(nearestStation.getDetails().getDistance())
                val badge = nearestStation.badge.getValue() as Badge
                val iconRes = IconRes(2131231096)
                val textRes: Int? = 2131952620
                val tags = nearestStation.getDetails().getTags()
                list3.add(
                    StationItem(
                        category,
                        position,
                        title,
                        list4,
                        distance,
                        badge,
                        iconRes,
                        textRes,
                        tags
                    )
                )
            }
            // The new items go into the copy made above, so the caller's original v1 list is never
            // modified.
            ListAdds.appendAll(list1, list3)
        }
        return list1
    }

    override fun visitTypeParameter(descriptor: TypeParameterNode, data: Any?): Any? = null

    /**
     * Requires a Class payload; isInstance gives false for null and for objects of unrelated
     * types.
     */
    override fun test(value: Any?): Boolean {
        return (intent as Class<*>).isInstance(value)
    }

    /**
     * Downloads a body with the command's OkHttpClient, blocking on the load, and turns the
     * outcome into a result value instead of throwing.
     */
    override fun load(continuation: ResumeHandle): Any? {
        val command = this.intent as com.yandex.passport.sloth.command.o_2
        val bytes: ByteArray
        try {
            val loader = BodyLoader(command.c as OkHttpClient, null)
            bytes = Blocking.run(EmptyContext.INSTANCE, loader) as ByteArray
        } catch (e: Exception) {
            val message = e.message
            // Only an exception message containing "InputStream exceeded maximum size" becomes
            // TooLarge; any other exception, including one with a null message, becomes Failed(e).
            return if (message != null && TextOps.containsText(
                    message,
                    "InputStream exceeded maximum size", false
                )
            ) {
                TooLarge.INSTANCE
            } else
                Failed(e)
        }
        // Successful bytes are wrapped with a null second argument; matches recognises this type.
        return DownloadSuccess(bytes, null)
    }

    override fun visitSetter(descriptor: SetterNode, data: Any?): Any? {
        return this.visitCallable(descriptor, data)
    }

    /**
     * Package views, classes and receiver parameters produce null from this visitor.
     */
    override fun visitPackageView(descriptor: PackageViewNode, data: Any?): Any? = null

    override fun visitClass(descriptor: ClassNode, data: Any?): Any? = null

    override fun visitReceiverParameter(descriptor: ReceiverParameterNode, data: Any?): Any? = null

    /**
     * The factory argument is not used; the loader is built around this instance.
     */
    override fun build(factory: CompositeLoaderFactory): DataLoader {
        return UriModelLoader(this)
    }
}
