// AndroidUtils' members that are out of the build: R8 merged into it the helpers of served libraries
// (AndroidX views, insets, key events and activities' results, Kotlin metadata readers, coroutine
// flows; the build has each once) and certificate-transparency's trust manager and log-list client
// (createCustomCertClient, createTrustManager: com.appmattus.certificatetransparency's
// LogListDataSourceFactory.createLogListService client, MaxSizeInterceptor and 30 s timeouts, no cache;
// a served library's code the program does not use, not in the build). The sign-in library's members
// (toLoginResult, toPassportEnum, createVpnChallengeIntent) are in the class (README, "Files out of
// the build").
package app.android.util

import activity.ActivityResult
import android.app.ActionBar
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import backpress.OnBackPressedOwner
import bundles.BundleHelper
import closeable.CloseableHelper
import columns.ViewUtils
import contexts.ContextProvider
import app.di2.Global
import errors.UnmatchedBranchException
import flowapi.Flow
import flowapi.Key
import flowbody.FlowBody
import app.constraints.DelegatingFlow
import graphics.Bounds
import app.scheme2.MultiHandler
import holders.ContextHolder
import host.ViewHost
import interceptors.HttpInterceptor
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import app.card.ActionFunction
import app.ui.compose.InsetsValues
import metadata.Reader
import names.ClassId
import names.Identifier
import okhttp3.OkHttpClient
import parcel.ParcelUtils
import providers.DependencyProvider
import reflectimpl.ReflectionUtils
import reflectimpl.TypeImpl
import reflection.KProperty
import reflection.KType
import reflection.MemberCallable
import reflection.TypeUtils
import reporting.ErrorReporter
import results.ActivityResultFactory
import ru.yandex.metro.app.MetroApplication
import schema.Column
import schema.ForeignKey
import schema.ForeignKeyColumn
import schema.Index
import schema.TableInfo
import shapes.Shape
import shapes.Union
import sqlite.SqlDatabase
import transforms.Transform
import trust.Client
import viewcompat.Dispatcher
import viewcompat.UnhandledKeyState
import viewcompat.ViewKeyEvents

abstract class AndroidUtilsMerged {
    companion object {

        @JvmStatic
        public fun walkParents(connection: InputConnection?, info: EditorInfo?, view: TextView?) {
            if (connection != null && info!!.hintText == null) {
                var parent = view!!.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        fun readTableInfo(connection: SqlDatabase, s: String): TableInfo {
            val cursor = connection.query("PRAGMA table_info(`" + s + "`)")
            var columns: Map<String, Column>
            try {
                // A table with no rows from table_info (for example, a table that does not exist)
                // yields an empty column map. The column indexes are only looked up once a row
                // exists.
                if (!cursor.step()) {
                    columns = emptyMap()
                } else {
                    val nameIndex: Int = ViewUtils.getColumnIndex(cursor, "name")
                    val typeIndex: Int = ViewUtils.getColumnIndex(cursor, "type")
                    val notNullIndex: Int = ViewUtils.getColumnIndex(cursor, "notnull")
                    val pkIndex: Int = ViewUtils.getColumnIndex(cursor, "pk")
                    val defaultIndex: Int = ViewUtils.getColumnIndex(cursor, "dflt_value")

                    columns = buildMap {
                        do {
                            val createdName: String = cursor.getString(nameIndex)
                            val createdType: String = cursor.getString(typeIndex)
                            val createdNotNull: Boolean = cursor.getLong(notNullIndex) != 0L
                            val createdPrimaryKey: Int = cursor.getLong(pkIndex).toInt()
                            // dflt_value is SQL NULL when a column has no default, which is kept
                            // as Kotlin null rather than read as a string.
                            val createdDefaultValue: String? =
                                if (cursor.isNull(defaultIndex)) null else cursor.getString(defaultIndex)
                            put(
                                createdName,
                                Column(
                                    createdPrimaryKey,
                                    createdName,
                                    createdType,
                                    createdDefaultValue,
                                    createdNotNull,
                                    2
                                )
                            )
                        } while (cursor.step())
                    }
                }
            } catch (t: Throwable) {
                // Closing with the thrown error lets a failure in close be attached to it instead
                // of hiding it. On success the cursor is closed after the try, with null.
                try {
                    throw t
                } finally {
                    CloseableHelper.closeFinally(cursor, t)
                }
            }
            CloseableHelper.closeFinally(cursor, null)

            // read foreign keys
            val foreignKeyCursor = connection.query("PRAGMA foreign_key_list(`" + s + "`)")
            val foreignKeys: Set<ForeignKey>
            try {
                val idColumnIndex: Int = ViewUtils.getColumnIndex(foreignKeyCursor, "id")
                val seqColumnIndex: Int = ViewUtils.getColumnIndex(foreignKeyCursor, "seq")

                val tableColumnIndex: Int = ViewUtils.getColumnIndex(foreignKeyCursor, "table")
                val onDeleteColumnIndex: Int = ViewUtils.getColumnIndex(foreignKeyCursor, "on_delete")
                val onUpdateColumnIndex: Int = ViewUtils.getColumnIndex(foreignKeyCursor, "on_update")

                // readForeignKeys consumes the whole cursor first, so reset() is needed to scan
                // the same rows again below.
                val ordered: List<ForeignKeyColumn> = ParcelUtils.readForeignKeys(foreignKeyCursor)

                foreignKeyCursor.reset()
                foreignKeys = buildSet {
                    while (foreignKeyCursor.step()) {
                        // Each foreign key spans one row per column, and only the seq 0 row starts
                        // a key. Its columns are gathered from the ordered list by matching id,
                        // which keeps the column order of a composite key.
                        if (foreignKeyCursor.getLong(seqColumnIndex) == 0L) {
                            val id = foreignKeyCursor.getLong(idColumnIndex).toInt()
                            val columnNames: ArrayList<String> = ArrayList()
                            val referenceColumnNames: ArrayList<String> = ArrayList()
                            for (ordered_of: ForeignKeyColumn in ordered) {
                                if (ordered_of.id == id) {
                                    columnNames.add(ordered_of.from)
                                    referenceColumnNames.add(ordered_of.to)
                                }
                            }

                            add(
                                ForeignKey(
                                    foreignKeyCursor.getString(tableColumnIndex),
                                    columnNames,
                                    foreignKeyCursor.getString(onDeleteColumnIndex),
                                    referenceColumnNames,
                                    foreignKeyCursor.getString(onUpdateColumnIndex)
                                )
                            )
                        }
                    }
                }
            } catch (t: Throwable) {
                try {
                    throw t
                } finally {
                    CloseableHelper.closeFinally(foreignKeyCursor, t)
                }
            }
            CloseableHelper.closeFinally(foreignKeyCursor, null)

            // read indices
            val indexCursor = connection.query("PRAGMA index_list(`" + s + "`)")
            var indices: Set<Index>? = null
            try {
                val nameColumnIndex: Int = ViewUtils.getColumnIndex(indexCursor, "name")
                val originColumnIndex: Int = ViewUtils.getColumnIndex(indexCursor, "origin")
                val uniqueColumnIndex: Int = ViewUtils.getColumnIndex(indexCursor, "unique")

                if (nameColumnIndex != -1 && originColumnIndex != -1 && uniqueColumnIndex != -1) {
                    var isAborted: Boolean = false
                    val collected: Set<Index> = buildSet {
                        while (!isAborted && indexCursor.step()) {
                            // SQLite reports origin "c" for indices made by CREATE INDEX. Indices
                            // made implicitly for UNIQUE or PRIMARY KEY constraints ("u", "pk")
                            // are left out.
                            if ("c" == indexCursor.getString(originColumnIndex)) {
                                val index: Index? = ParcelUtils.readIndex(
                                    connection,
                                    indexCursor.getString(nameColumnIndex),
                                    indexCursor.getLong(uniqueColumnIndex) == 1L
                                )

                                // If one index cannot be read, the whole index set becomes null
                                // rather than a partial set, so callers can tell "unknown" from
                                // "none".
                                if (index == null) {
                                    isAborted = true
                                } else {
                                    add(index)
                                }
                            }
                        }
                    }
                    indices =
                        if (isAborted) null else collected
                }
            } catch (t: Throwable) {
                try {
                    throw t
                } finally {
                    CloseableHelper.closeFinally(indexCursor, t)
                }
            }
            CloseableHelper.closeFinally(indexCursor, null)

            return TableInfo(
                s,
                columns,
                foreignKeys,
                indices
            )
        }

        @JvmStatic
        fun setTagObject(view: View, owner: OnBackPressedOwner?) {
            view.setTag(2131428470, owner)
        }

        @JvmStatic
        fun setLayoutSuppressed(group: ViewGroup, z: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                group.suppressLayout(z)
            } else if (suppressLayoutSupported) {
                try {
                    group.suppressLayout(z)
                } catch (e: NoSuchMethodError) {
                    suppressLayoutSupported = false
                }
            }
        }

        @JvmStatic
        fun durationToMillisWithDefaults(i: Int, i2: Int, i3: Int): Long {
            // i is seconds and i2 is millis. Bit 8 of i3 zeroes the seconds and bit 16 zeroes the
            // millis. For example (5, 250, 8) gives 250 and (5, 250, 0) gives 5250.
            return AndroidUtils.durationToMillis(
                0,
                0,
                0,
                if ((i3 and 8) != 0) 0 else i,
                if ((i3 and 16) != 0) 0 else i2
            )
        }

        @JvmStatic
        fun sha256Hex(s: String): String {
            val bs: ByteArray = MessageDigest.getInstance("SHA-256").digest(s.toByteArray(Charsets.UTF_8))
            val sb = StringBuilder()
            sb.append("")
            var i = 0
            for (b in bs) {
                // Every separator, prefix and suffix is empty, so the output is the 64 lowercase
                // hex digits of the 32-byte digest.
                if (++i > 1) {
                    sb.append("")
                }
                // %02x formats a negative Byte as its unsigned value, so each byte always gives
                // exactly two characters, for example -1 gives "ff".
                val format: String = String.format("%02x", b)
                sb.append(format)
            }
            sb.append("")
            return sb.toString()
        }

        @JvmStatic
        fun toRect(bounds: Bounds): InsetsValues {
            return InsetsValues(bounds.left, bounds.top, bounds.right, bounds.bottom)
        }

        @JvmStatic
        fun createFlow(flow: Flow?, other: Key, transform: ((Any?, Any?, Any?) -> Any?)?): DelegatingFlow =
            DelegatingFlow(FlowBody(flow, other, transform, null))

        @JvmStatic
        fun collectionToString(collection: Collection<*>): String =
            collection.joinToString(", ", "[", "]", transform = ActionFunction(29))

        @JvmStatic
        fun getEffectiveVisibility(view: View): Int {
            // A fully transparent view that is still VISIBLE is reported like an INVISIBLE one
            // (4).
            return if ((view.alpha == 0.0f) && (view.visibility) == View.VISIBLE) {
                4
            } else {
                // VISIBLE (0) maps to 2, INVISIBLE (4) to 4 and GONE (8) to 3. Any other value
                // throws.
                when (val visibility = view.visibility) {
                    0 -> 2
                    4 -> 4
                    8 -> 3
                    else -> throw IllegalArgumentException("Unknown visibility $visibility")
                }
            }
        }

        @JvmStatic
        fun checkNotNull(o: Any?, s: String?) = o?.let {
        } ?: throw NullPointerException(s)

        @JvmStatic
        fun combine(first: Shape, second: Shape): Shape {
            // An empty shape is dropped instead of wrapped, so a Union is only built from two
            // non-empty shapes.
            return if (first.isEmpty()) second
            else if (second.isEmpty()) first
            else Union(arrayOf(first, second))
        }

        @JvmStatic
        @Throws(KeyStoreException::class, NoSuchAlgorithmException::class)
        fun createTrustManager(keyStore: KeyStore?, reporter: ErrorReporter): X509TrustManager? {
            // Initialising with a null KeyStore uses the platform's default trust anchors. The
            // given store replaces them rather than adding to them.
            val instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            instance.init(keyStore)
            // A RuntimeException from the factory is rethrown as a KeyStoreException to fit the
            // declared checked exceptions.
            val trustManagers = try {
                instance.trustManagers
            } catch (e: RuntimeException) {
                throw KeyStoreException(e)
            }
            // The first X509TrustManager found is returned. The result is null when the factory
            // produced none.
            for (trustManager in trustManagers) {
                if (trustManager is X509TrustManager) {
                    try {
                        return trustManager
                    } catch (ex: IllegalArgumentException) {
                        ex.toString()
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun createCustomCertClient(
            context: Context?,
            holder: ContextHolder,
            factory: com.yandex.passport.common.core.a_2?,
            reporter: ErrorReporter
        ): Client? {
            // Load custom certificate from raw resources
            val stream: InputStream = holder.context.getResources().openRawResource(2131886578)
            val certificates: Array<ByteArray>
            try {
                // The raw resource is read to the end in 4096-byte chunks. Any read error is fatal
                // for the caller as a RuntimeException.
                val bytes: ByteArray = stream.use { ByteArrayOutputStream().use { output ->
                    val buffer = ByteArray(4096)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read == -1) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                    output.toByteArray()
                } }
                certificates = arrayOf(bytes)
            } catch (e: IOException) {
                throw RuntimeException("Failed to get certificate from resources", e)
            }

            var manager: X509TrustManager? = null
            var keyStore: KeyStore? = null
            try {
                keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                // Loading with null creates an empty store, so the only anchor it can hold is the
                // certificate added below.
                keyStore.load(null)
            } catch (e: GeneralSecurityException) {
                keyStore = null
            } catch (e: IOException) {
                keyStore = null
            }
            // If no KeyStore can be created, no trust manager is built and the whole client is
            // null.
            if (keyStore != null) {
                // An unparsable certificate is skipped, the trust manager is still built
                val certificate: X509Certificate? = try {
                    parseX509Certificate(certificates[0])
                } catch (e: CertificateException) {
                    null
                }
                if (certificate != null) {
                    try {
                        // A failure to store the certificate is ignored. The trust manager is then
                        // built over the store as it stands.
                        keyStore.setCertificateEntry("custom_cert_" + 0, certificate)
                    } catch (e: KeyStoreException) {
                    }
                }
                manager = try {
                    createTrustManager(keyStore, reporter)
                } catch (e: KeyStoreException) {
                    null
                } catch (e: NoSuchAlgorithmException) {
                    null
                }
            }
            // Without a trust manager no client is returned, so callers must handle null.
            if (manager == null) {
                return null
            }

            val provider = DependencyProvider(7, factory)
            // Connect, read and write each time out after 30 seconds, and responses are never
            // cached.
            val client = OkHttpClient.Builder()
                .addInterceptor(HttpInterceptor(0))
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .cache(null)
                .build()
            val command = com.yandex.passport.sloth.command.o_2(provider, client, false)

            val loggingBus = MultiHandler(reporter)

            val loginUrlProvider = ContextProvider(context)

            return Client(
                manager,
                emptySet(),
                emptySet(),
                command,
                loginUrlProvider,
                loggingBus
            )
        }

        @JvmStatic
        fun handleViewKeyEvent(view: View, event: KeyEvent): Boolean {
            var handled = false
            // From API 28 the platform handles unhandled key events itself, so this path always
            // reports false there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                var tag = view.getTag(2131428336) as UnhandledKeyState?
                var reference: WeakReference<*>? = null
                if (tag == null) {
                    tag = UnhandledKeyState()
                    tag.targets = null
                    tag.capturedKeys = null
                    tag.lastEvent = null
                    view.setTag(2131428336, tag)
                }
                val lastEvent = tag.lastEvent
                // The same KeyEvent can reach this more than once. It is compared by identity to
                // the last one seen, so the captured-key bookkeeping runs once per event.
                if (lastEvent == null || lastEvent.get() !== event) {
                    tag.lastEvent = WeakReference(event)
                    if (tag.capturedKeys == null) {
                        tag.capturedKeys = SparseArray()
                    }
                    val capturedKeys = tag.capturedKeys
                    // Key up ends the capture, so the entry is taken out here and the key is not
                    // reported as captured again.
                    if (event.action == KeyEvent.ACTION_UP) {
                        val index = capturedKeys.indexOfKey(event.keyCode)
                        if (index >= 0) {
                            reference = capturedKeys.valueAt(index) as WeakReference<*>?
                            capturedKeys.removeAt(index)
                        }
                    }
                    if (reference == null) {
                        reference = capturedKeys.get(event.keyCode) as WeakReference<*>?
                    }
                    if (reference != null) {
                        val target = reference.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            val listeners = target.getTag(2131428337) as ArrayList<*>?
                            if (listeners != null) {
                                val last = listeners.size - 1
                                if (last >= 0) {
                                    // Any registered listener fails the cast to the listener type
                                    listeners[last]!!.javaClass
                                    throw ClassCastException()
                                }
                            }
                        }
                        // Any captured entry counts as handled, even when its target view is gone
                        // or detached.
                        handled = true
                    }
                }
            }
            return handled
        }

        @JvmStatic
        fun dispatchKeyEventForCallback(dispatcher: Dispatcher?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
            if (dispatcher == null) {
                return false
            }

            // From API 28 the dispatcher's own dispatch already covers what the steps below
            // emulate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return dispatcher.superDispatchKeyEvent(event)
            }

            // Use the callback if possible (Activity or Dialog).
            if (callback is Activity) {
                // These steps follow the order Activity.dispatchKeyEvent uses: user interaction,
                // action bar menu key, window, unhandled-key listeners, then the event's own
                // dispatch to the callback.
                callback.onUserInteraction()
                val window = callback.window
                if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val actionBar: ActionBar? = callback.actionBar
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        // The reflective lookup runs only once per process. A missing method is
                        // remembered as resolved with a null method, so the lookup is not retried.
                        if (!menuKeyMethodResolved) {
                            try {
                                onMenuKeyEventMethod =
                                    actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                            } catch (e: NoSuchMethodException) {
                            }
                            menuKeyMethodResolved = true
                        }
                        var menuHandled = false
                        val method = onMenuKeyEventMethod
                        if (method != null) {
                            try {
                                val result = method.invoke(actionBar, event)
                                if (result != null) {
                                    // A null result from invoke leaves the menu key unhandled and
                                    // lets it continue to the window.
                                    menuHandled = result as Boolean
                                }
                            } catch (e: IllegalAccessException) {
                            } catch (e: InvocationTargetException) {
                            }
                        }
                        if (menuHandled) {
                            return true
                        }
                    }
                }
                if (window.superDispatchKeyEvent(event)) {
                    return true
                }
                val decorView = window.decorView
                if (ViewKeyEvents.dispatchUnhandled(decorView, event)) {
                    return true
                }
                return event.dispatch(callback, decorView?.keyDispatcherState, callback)
            } else if (callback is Dialog) {
                // The dialog's key listener is read through a private field, resolved once and
                // cached. If the field is absent, the listener step is skipped.
                if (!onKeyListenerResolved) {
                    try {
                        val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        onKeyListenerField = field
                        field.isAccessible = true
                    } catch (e: NoSuchFieldException) {
                    }
                    onKeyListenerResolved = true
                }
                val field = onKeyListenerField
                val listener: DialogInterface.OnKeyListener? = if (field != null) {
                    try {
                        field.get(callback) as DialogInterface.OnKeyListener?
                    } catch (e: IllegalAccessException) {
                        null
                    }
                } else {
                    null
                }
                // The dialog's own key listener gets the first chance, before the window sees the
                // event.
                if (listener != null && listener.onKey(callback, event.keyCode, event)) {
                    return true
                }
                val window = callback.window!!
                if (window.superDispatchKeyEvent(event)) {
                    return true
                }
                val decorView = window.decorView
                if (ViewKeyEvents.dispatchUnhandled(decorView, event)) {
                    return true
                }
                return event.dispatch(callback, decorView?.keyDispatcherState, callback)
            }

            // Otherwise fall back to the view.
            return view != null && ViewKeyEvents.dispatchUnhandled(view, event) ||
                dispatcher.superDispatchKeyEvent(event)
        }

        @JvmStatic
        @Throws(CertificateException::class)
        fun parseX509Certificate(certBytes: ByteArray): X509Certificate {
            val cert = CertificateFactory.getInstance("X.509")
                .generateCertificate(ByteArrayInputStream(certBytes))

            // Throws CertificateException both for unparsable bytes and for a certificate that is
            // not X.509.
            return cert as? X509Certificate
                ?: throw CertificateException(
                    "Generated certificate is ${cert.javaClass}, but expected X509Certificate"
                )
        }

        @JvmStatic
        fun findOutermostUnlaidView(view: View?): View? {
            var result: View? = null
            var current = view
            while (current != null) {
                if (!hasNonZeroSize(current) || current.isLayoutRequested) {
                    result = current
                }
                val parent = current.parent
                current = if (parent is View) parent else null
            }
            return result
        }

        @JvmStatic
        fun requireViewById(host: ViewHost, i: Int): View {
            val view: View? = host.findViewById(i)
            // getResourceName throws Resources.NotFoundException for an id that is not a resource,
            // replacing this message.
            return view ?: throw IllegalStateException("View with id " +
                    "[${host.getResources().getResourceName(i)}] doesn't exist"
            )
        }

        @JvmStatic
        fun readClassId(reader: Reader, i: Int): ClassId {
            return ClassId.create(reader.readName(i), reader.readPackage(i))
        }

        @JvmStatic
        fun getGlobalComponent(): Global {
            return MetroApplication.component
        }

        @JvmStatic
        fun getDirectionalRange(view: View, start: Int, itemCount: Int): IntProgression {
            // For start 2 and itemCount 3, LTR yields 2, 3, 4 and RTL yields 4, 3, 2. An itemCount
            // of 0 gives an empty range either way.
            val isRtl = isRtl(view)
            val end = start + itemCount
            return if (isRtl) (end - 1) downTo start else start until end
        }

        @JvmStatic
        fun getJavaConstructor(callable: MemberCallable): Constructor<*>? {
            // Null when the callable is not backed by a function with a caller, or when its member
            // is not a Constructor.
            val function = ReflectionUtils.kotlinFunctionOf(callable)
            val caller = function?.getCaller()
            val member: Member? = if (function != null && caller != null) caller.getMember() else null
            return member as? Constructor<*>
        }

        @JvmStatic
        fun getJavaField(property: KProperty): Field? {
            val propertyImpl = ReflectionUtils.kotlinPropertyOf(property)
            return if (propertyImpl != null) {
                (propertyImpl.lazyField as Lazy<*>).value as Field?
            } else {
                null
            }
        }

        @JvmStatic
        fun getJavaMethod(callable: MemberCallable): Method? {
            // Null when there is no caller, or when the underlying member is not a Method, for
            // example a constructor.
            val function = ReflectionUtils.kotlinFunctionOf(callable)
            val caller = function?.getCaller()
            val member: Member? = if (function != null && caller != null) caller.getMember() else null
            return member as? Method
        }

        @JvmStatic
        fun getJavaType(type: KType): Type {
            val typeImpl: TypeImpl = type as TypeImpl
            val provider = typeImpl.javaTypeProvider
            // The cached provider is tried first. Computing the Java type is the last resort.
            var javaType: Type? = if (provider != null) {
                provider.invoke() as Type?
            } else {
                null
            }
            if (javaType == null) {
                // For an o_2 type, the provider is tried once more before the type is computed.
                if (type is kotlin.jvm.internal.o_2) {
                    val otherProvider = (type as TypeImpl).javaTypeProvider
                    val otherType: Type? = if (otherProvider != null) {
                        otherProvider.invoke() as Type?
                    } else {
                        null
                    }
                    if (otherType != null) {
                        return otherType
                    }
                }
                javaType = TypeUtils.computeJavaType(type, false)
            }
            return javaType
        }

        @JvmStatic
        fun getIdentifier(reader: Reader, i: Int): Identifier {
            return Identifier.of(reader.readIdentifier(i))
        }

        @JvmStatic
        fun hasNonZeroSize(view: View): Boolean {
            // Only a view that is zero in both dimensions counts as empty. For example, 0 x 100
            // counts as non-zero.
            return view.width > 0 || view.height > 0
        }

        @JvmStatic
        fun isRtl(view: View): Boolean {
            return view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        }

        @JvmStatic
        fun isMediaContentUri(uri: Uri?): Boolean =
            uri != null && "content" == uri.scheme && "media" == uri.authority

        @Composable
        @JvmStatic
        fun isNightMode(): Boolean {
            // Reading LocalConfiguration makes the caller recompose when the configuration, and so
            // the night mode, changes.
            val uiMode = LocalConfiguration.current.uiMode
            return (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }

        // Cached reflection and platform support state
        @JvmField
        var suppressLayoutSupported: Boolean = true

        /**
         * These flags and cached reflection handles are set at most once and kept for the process
         * lifetime.
         */
        @JvmField
        var menuKeyMethodResolved: Boolean = false
        @JvmField
        var onMenuKeyEventMethod: Method? = null
        @JvmField
        var onKeyListenerResolved: Boolean = false
        @JvmField
        var onKeyListenerField: Field? = null
    }

    public abstract fun onTransform(transform: Transform, x: Float, y: Float)
}
