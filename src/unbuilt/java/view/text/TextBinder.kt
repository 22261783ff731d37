/*
 * Groups several unrelated jobs in one class, chosen by the constructor that built the instance:
 * editors for three disk-cache types, a serial event queue, a key-value store with one pending
 * save task, a notification channel group wrapper, a lookup of window root views, and binders that
 * apply text, gradients, hyphenation and ellipsis to text views. The four generic fields owner,
 * state, source and closed hold different objects for each constructor. Each method casts them to
 * the types its own constructor stored, so calling a method on an instance built by another
 * constructor fails with ClassCastException. The editor methods share one lifecycle: abort, commit
 * and finishEditor set closed, and any later call that checks it throws IllegalStateException.
 * Companion functions are stateless helpers that style a TextView from resolved expressions.
 */
package view.text

import adaptive.AdaptiveMaxLines
import adaptive.AdaptiveParams
import adaptive.PreDrawListener
import adaptive.TextContainerLayout
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.support.v4.media.session.a_2
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import androidx.core.app.m_2
import androidx.core.app.n_2
import binding.BindingContext
import callbacks.AttachStateListener
import app.dispatch.FunctionReferenceAdapter
import collectionutils.CollectionUtils
import collectionutils.EmptyIterable
import collectionutils.PageViewState
import com.yandex.passport.api.B0
import com.yandex.passport.api.D0_2
import com.yandex.passport.api.F0_2
import com.yandex.passport.api.G0_2
import com.yandex.passport.api.I0_2
import com.yandex.passport.api.M0_2
import com.yandex.passport.api.j0_2
import com.yandex.passport.sloth.command.o_2
import commands.CommandContext
import diskcache.CacheEntry
import diskcache.DiskCache
import disposables.EvaluationContext
import disposables.SubscriptionHelper
import drawables.FixedCenter
import drawables.FixedRadius
import drawables.LinearGradientDrawable
import drawables.RadialGradientDrawable
import drawables.RelativeCenter
import drawables.RelativeRadius
import ellipsizing.EllipsizedTextView
import errors.UnexpectedBranchException
import events.DispatchEvent
import expressions.ExpressionResolver
import functions.TextCallback
import gradient.GradientCenter
import gradient.RadialShaders
import imagecache.ErrorSuppressingSink
import imagecache.ImageCacheEntry
import imagecache.ImageDiskCache
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.min
import keyvalue.KeyValueStore
import lambdas.CacheCallback
import layoutlisteners.LinearShaderLayoutListener
import layoutlisteners.RadialShaderLayoutListener
import legacycache.LegacyCacheEntry
import legacycache.LegacyDiskCache
import app.core3.TypedHolder
import metadata.DialogHolder
import model.CenterSpec
import model.FixedCenterSpec
import model.FixedRadiusSpec
import model.FontSizeUnit
import model.HorizontalAlignment
import model.LineStyle
import model.RadiusSpec
import model.RelativeCenterSpec
import model.RelativeRadiusKind
import model.RelativeRadiusSpec
import model.TextShadow
import model.TextSpec
import model.VerticalAlignment
import observers.ChooserContentWrapper
import queues.TaskQueue
import radius.GradientRadius
import shaders.LinearShaders
import shading.GradientColors
import sinks.ByteSink
import sinks.DiscardingSink
import sinks.FilePath
import sinks.SinkFactory
import sinks.SinkTimeout
import sinks.StreamSink
import spans.ShadowParams
import spans.SpannedTextBuilder
import streams.BadgeLayoutSetup
import subscriptions.SessionSubscription
import app.tasks.DispatchCallable
import textviews.AdaptiveTextView
import tuples.ValuePair
import ui.ViewUtils
import utils.Closeables
import viewcompat.ViewRegistry
import windows.AccountItemViews

/**
 * Two of the interfaces are served by plain field casts (b, e, getSize), so those calls only work
 * on instances whose fields hold the matching types.
 */
class TextBinder : ChooserContentWrapper, j0_2 {
    /**
     * Tag of the constructor that built the instance; among the methods only abort reads it, to
     * tell the legacy cache (2) from the other editors.
     */
    @JvmField val kind: Int
    /**
     * Primary collaborator: the consumer, cache entry, store reference, channel group id or
     * reflected singleton, depending on the constructor.
     */
    @JvmField var owner: Any? = null
    /**
     * Per-kind state: lock object, written-flags array, pending-task slot, group name, or
     * reflected field.
     */
    @JvmField var state: Any? = null
    /**
     * Per-kind source: queue, owning cache, text builder, channel list or reflected field.
     */
    @JvmField var source: Any? = null
    /**
     * Multi-purpose flag: "editor finished" for cache editors, "draining" for the queue,
     * "subscribe pending" for kind 7, resend allowance for kind 5, hyphenation switch for kind 9,
     * and "lookup attempted" for collectWindowViews.
     */
    @JvmField var closed: Boolean = false

    /**
     * Kind 0 serial queue used by submit: owner consumes events, state is the lock, source is the
     * FIFO of pending events.
     */
    constructor(v: FunctionReferenceAdapter) {
        kind = 0
        owner = v
        state = TypedHolder(2)
        source = PageViewState()
    }

    /**
     * Only kinds 3 and 8 get values; any other number leaves every field null and closed false,
     * which is the starting state collectWindowViews expects.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                owner = Any()
                state = ArrayList<Any?>()
                source = ArrayList<Any?>()
                closed = true
            }
            8 -> {
                owner = B0()
                state = I0_2.b
                source = F0_2.b
                closed = true
            }
            else -> {
            }
        }
    }

    /**
     * Kind 7: closed starts true so the first close() subscribes to the layout setup instead of
     * forwarding.
     */
    constructor(owner: ChooserContentWrapper, state: BadgeLayoutSetup) {
        kind = 7
        this.owner = owner
        this.state = state
        closed = true
        source = EvaluationContext()
    }

    /**
     * Kind 9 text binder: source is the builder used by the apply* text methods and closed is the
     * switch read by applyHyphenation.
     */
    constructor(owner: CommandContext, state: o_2, source: SpannedTextBuilder, closed: Boolean) {
        kind = 9
        this.owner = owner
        this.state = state
        this.source = source
        this.closed = closed
    }

    /**
     * Kind 5 store: capacity is 8192 when allowResend is true and 1024 otherwise; the mark on the
     * reference flags unsaved changes and state holds the single pending save task.
     */
    constructor(requirePrivacyPolicy: DialogHolder, allowResend: Boolean) {
        kind = 5
        source = requirePrivacyPolicy
        state = AtomicReference<Any?>(null)
        closed = allowResend
        val store = KeyValueStore(if (allowResend) 8192 else 1024)
        owner = AtomicMarkableReference(store, false)
    }

    /**
     * Kind 6: owner must hold the group id before wrapChannels runs, because wrapChannels filters
     * by it.
     */
    constructor(channelGroup: NotificationChannelGroup, channels: List<*>) {
        kind = 6
        val id: String = channelGroup.id
        source = Collections.emptyList<Any?>()
        owner = id
        state = channelGroup.name
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 28) {
            n_2.b(channelGroup)
        }
        // On API 28 and later the channels come from the group itself and the passed list is
        // ignored; below that, the passed list is filtered by group id.
        if (sdk >= 28) {
            closed = n_2.d(channelGroup)
            source = wrapChannels(channelGroup.channels)
        } else {
            source = wrapChannels(channels)
        }
    }

    /**
     * Kind 4 image cache editor; state holds two written flags, so getEntry accepts only indices 0
     * and 1.
     */
    constructor(label: ImageDiskCache, icon: ImageCacheEntry) {
        kind = 4
        source = label
        owner = icon
        state = BooleanArray(2)
    }

    /**
     * Kind 2 legacy editor; written flags exist only for an entry not yet readable, with one flag
     * per cache value.
     */
    constructor(itemId: LegacyDiskCache, animated: LegacyCacheEntry) {
        kind = 2
        source = itemId
        owner = animated
        state = if (animated.readable) null else BooleanArray(itemId.valueCount)
    }

    /**
     * Kind 10 editor; state stays null for a readable entry, and newSink reads it only when the
     * entry is not readable.
     */
    constructor(itemId: DiskCache, animated: CacheEntry) {
        kind = 10
        source = itemId
        owner = animated
        state = if (animated.readable) null else BooleanArray(2)
    }

    /**
     * With closed set, the first call clears it and subscribes this to the layout setup; every
     * later call, or any call after emit, forwards close to owner.
     */
    override fun close() {
        if (closed) {
            closed = false
            (state as BadgeLayoutSetup).subscribe(this)
        } else {
            (owner as ChooserContentWrapper).close()
        }
    }

    override fun b(): G0_2 = source as G0_2

    /**
     * Stores the subscription in the evaluation context built by the kind 7 constructor.
     */
    override fun attach(subscription: SessionSubscription) {
        SubscriptionHelper.set(source as EvaluationContext, subscription)
    }

    /**
     * Clearing the flag here means a close() that follows an emit forwards to owner rather than
     * subscribing.
     */
    override fun emit(o: Any?) {
        if (closed) closed = false
        (owner as ChooserContentWrapper).emit(o)
    }

    override fun e(): D0_2 = owner as D0_2

    override fun f(): Boolean = closed

    /**
     * Ends an edit without success; a second abort on the same editor throws IllegalStateException
     * from the check.
     */
    @Throws(IOException::class)
    fun abort() {
        when (kind) {
            // The legacy cache does its own completion and this path neither checks nor sets
            // closed.
            2 -> LegacyDiskCache.completeEdit(source as LegacyDiskCache, this, false)
            else -> {
                val cache = source as DiskCache
                synchronized(cache) {
                    check(!closed)
                    // If another editor has taken the entry, nothing is completed, but this editor
                    // is still marked closed.
                    if ((owner as CacheEntry).currentEditor == this) {
                        cache.completeEdit(this, false)
                    }
                    closed = true
                }
            }
        }
    }

    override fun getSize(): M0_2 = state as M0_2

    override fun onError(e: Throwable) = (owner as ChooserContentWrapper).onError(e)

    /**
     * Legacy-cache counterpart of newSink for index 0 only: returns the dirty file path and
     * ensures its directory exists, without creating the file.
     */
    fun getFile(): File {
        return synchronized(source as LegacyDiskCache) {
            val entry = owner as LegacyCacheEntry
            // Throws when this editor has lost the entry, unlike newSink, which hands back a
            // discarding sink in that case.
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            // New entries record that value 0 was written, so completion can see it.
            if (!entry.readable) {
                (state as BooleanArray)[0] = true
            }
            val file = entry.dirtyFiles[0]
            if (!(source as LegacyDiskCache).directory.exists()) {
                (source as LegacyDiskCache).directory.mkdirs()
            }
            file
        }
    }

    /**
     * Returns each window root view paired with its layout params, or null when the reflective
     * lookup or field read fails.
     */
    fun collectWindowViews(): ArrayList<AccountItemViews>? {
        // The root views and their layout params are read once through the hidden WindowManagerGlobal
        if (!closed) {
            // Set before the lookup so a failed attempt is never retried; later calls reuse
            // whatever fields were filled.
            closed = true
            try {
                val c = Class.forName("android.view.WindowManagerGlobal")
                val getInstance: Method = c.getMethod("getInstance")
                // If getInstance succeeds but a field lookup then fails, owner is set while state
                // stays null, and the null checks below return null.
                owner = getInstance.invoke(null)
                val mViewsField: AccessibleObject = c.getDeclaredField("mViews")
                state = mViewsField
                mViewsField.isAccessible = true
                val mParamsField: AccessibleObject = c.getDeclaredField("mParams")
                source = mParamsField
                mParamsField.isAccessible = true
            } catch (e: InvocationTargetException) {
                String.format("could not invoke: %s on %s", "getInstance", "android.view.WindowManagerGlobal")
                e.cause
            } catch (e: ClassNotFoundException) {
                String.format("could not find class: %s", "android.view.WindowManagerGlobal")
            } catch (e: NoSuchFieldException) {
                String.format("could not find field: %s or %s on %s", "mParams", "mViews", "android.view.WindowManagerGlobal")
            } catch (e: NoSuchMethodException) {
                String.format("could not find method: %s on %s", "getInstance", "android.view.WindowManagerGlobal")
            } catch (e: RuntimeException) {
                String.format("reflective setup failed using obj: %s method: %s field: %s", "android.view.WindowManagerGlobal", "getInstance", "mViews")
            } catch (e: IllegalAccessException) {
                String.format("reflective setup failed using obj: %s method: %s field: %s", "android.view.WindowManagerGlobal", "getInstance", "mViews")
            }
        }
        // All three reflective handles must be present; otherwise the lookup failed and null is
        // returned on every call.
        val instance = owner ?: return null
        val viewsField = state as Field? ?: return null
        if (source as Field? == null) return null
        val rootViews: List<*>?
        val rootParams: List<*>?
        try {
            // The views and params lists are read again on each call, so the result reflects the
            // windows open at that moment.
            rootViews = viewsField.get(instance) as List<*>?
            val paramsField = source as Field?
            rootParams = (if (paramsField != null) paramsField.get(owner) else null) as List<*>?
        } catch (e: RuntimeException) {
            String.format("Reflective access to %s or %s on %s failed.", state as Field?, source as Field?, owner)
            return null
        } catch (e: IllegalAccessException) {
            String.format("Reflective access to %s or %s on %s failed.", state as Field?, source as Field?, owner)
            return null
        }
        val views1 = ArrayList<AccountItemViews>()
        val empty: Iterable<*> = EmptyIterable.INSTANCE
        // A missing list is replaced by an empty iterable so zip still runs; each pair is cast to
        // a view and its window layout params.
        for (viewAndParams in CollectionUtils.zip(rootViews ?: empty, rootParams ?: empty) as ArrayList<ValuePair>) {
            val rootView = viewAndParams.first as View
            val layoutParams = viewAndParams.second as WindowManager.LayoutParams
            views1.add(AccountItemViews(rootView, layoutParams))
        }
        return views1
    }

    /**
     * Returns a sink writing value activePointerId of the entry being edited; the index must be
     * valid for dirtyFiles and the written flags.
     */
    fun newSink(activePointerId: Int): ByteSink {
        val cache = source as DiskCache
        return synchronized<ByteSink>(cache) {
            check(!closed)
            val entry = owner as CacheEntry
            // An editor that no longer owns the entry gets a sink that drops every write.
            if (entry.currentEditor == this) {
                // Only a new entry tracks which values were written; a readable entry has no flags
                // array.
                if (!entry.readable) {
                    val written = state as BooleanArray?
                    written!![activePointerId] = true
                }
                val file = entry.dirtyFiles[activePointerId] as File
                val sink = try {
                    try {
                        SinkFactory.logger
                        // Opens the dirty file for overwrite (append is false), truncating earlier
                        // content.
                        StreamSink(FileOutputStream(file, false), 1, SinkTimeout())
                    } catch (e: FileNotFoundException) {
                        // The parent directory may be missing; create it and try once more
                        file.parentFile.mkdirs()
                        SinkFactory.logger
                        StreamSink(FileOutputStream(file, false), 1, SinkTimeout())
                    }
                } catch (e: FileNotFoundException) {
                    // If the file still cannot be opened after creating the directory, writes are
                    // silently dropped.
                    return DiscardingSink()
                }
                // Write errors on the real sink are routed to a callback holding the cache and
                // this editor instead of being thrown.
                return ErrorSuppressingSink(sink, CacheCallback(cache, 13, this))
            }
            DiscardingSink()
        }
    }

    /**
     * Each event is handed to owner in arrival order, one at a time, even when several threads
     * submit.
     */
    fun submit(activePointerId: DispatchEvent) {
        synchronized(state as TypedHolder) {
            (source as PageViewState).addLast(activePointerId)
            // Another caller is already draining and will pick up the event just queued.
            if (closed) return
            closed = true
        }
        // Drain the queue on the caller that started it; later callers only enqueue
        while (true) {
            // Example: thread A submits x and starts draining; thread B submits y while x runs,
            // finds closed true and returns; A then takes y on its next pass.
            val next = synchronized(state as TypedHolder) {
                if ((source as PageViewState).isEmpty()) {
                    // The flag is cleared under the same lock as the emptiness check, so an event
                    // added afterwards makes its submitter start a new drain.
                    closed = false
                    return
                }
                (source as PageViewState).removeFirst()
            }
            (owner as FunctionReferenceAdapter).invoke(next)
        }
    }

    /**
     * Returns false when the store rejects the update; otherwise marks the store dirty and makes
     * sure a save task is queued.
     */
    fun updateValue(activePointerId: String, alertName: String): Boolean {
        synchronized(this) {
            if (!((owner as AtomicMarkableReference<*>).reference as KeyValueStore).update(activePointerId, alertName)) {
                return false
            }
            val reference = owner as AtomicMarkableReference<KeyValueStore>
            // The mark flags that the store holds changes not yet saved.
            reference.set(reference.reference as KeyValueStore, true)
        }
        val persistTask = DispatchCallable(8, this)
        val pending = state as AtomicReference<Any?>
        // Only one pending task is scheduled at a time
        while (!pending.compareAndSet(null, persistTask)) {
            if (pending.get() != null) {
                return true
            }
        }
        ((source as DialogHolder).taskQueue as TaskQueue).submitTask(persistTask)
        return true
    }

    /**
     * Turns hyphenation on only when the kind 9 switch is set and a soft hyphen appears early in
     * the text.
     */
    fun applyHyphenation(view: TextView, text1: String) {
        val hyphenationFrequency = view.hyphenationFrequency
        val enabled = closed
        var frequency = 0
        // A soft hyphen near the start of the text turns hyphenation on
        if (enabled && TextUtils.indexOf(text1, '\u00ad', 0, min(text1.length, 10)) > 0) {
            frequency = 1
        }
        // The view is written only when the value differs.
        if (hyphenationFrequency != frequency) {
            view.hyphenationFrequency = frequency
        }
    }

    /**
     * Applies a linear gradient shader to the text paint, sized to the text area.
     */
    fun applyGradientShader(
        view: TextView,
        gradientAngle: Long,
        gradientColors: GradientColors
    ) {
        // Without a finished layout the size is unknown, so a layout listener applies the shader
        // later with the same arguments.
        if (ViewUtils.isLaidOut(view) && !view.isLayoutRequested) {
            val paint = view.paint
            LinearGradientDrawable.mode
            val width = availableWidth(this, view)
            // Height of the content area: view height minus top and bottom padding.
            val height = view.height - view.paddingBottom - view.paddingTop
            val positions = gradientColors.positions
            paint.shader = LinearShaders.create(gradientAngle, gradientColors.colors, positions, width, height)
        } else {
            view.addOnLayoutChangeListener(LinearShaderLayoutListener(view, gradientAngle, gradientColors, this))
        }
    }

    /**
     * Sets the view text from the expression built by the kind 9 builder, with no ranges, images,
     * actions or callback.
     */
    fun applyTextExpression(
        view: TextView,
        text2: BindingContext,
        melodicReduce: TextSpec
    ) {
        val builder = source as SpannedTextBuilder
        view.text = builder.build(text2, view, melodicReduce, melodicReduce.text.evaluate(text2.resolver) as String, null, null, null, null)
    }

    /**
     * Radial counterpart of applyGradientShader: a radius, two centers and colors converted to an
     * int array drive the shader.
     */
    fun applyBorderShader(
        view: TextView,
        borderAngle: GradientRadius,
        borderWidth: GradientCenter,
        borderWidthUnit: GradientCenter,
        borderColors: List<*>
    ) {
        if (ViewUtils.isLaidOut(view) && !view.isLayoutRequested) {
            val paint = view.paint
            RadialGradientDrawable.mode
            paint.shader = RadialShaders.create(
                borderAngle,
                borderWidth,
                borderWidthUnit,
                CollectionUtils.toIntArray(borderColors as Collection<*>),
                availableWidth(this, view),
                view.height - view.paddingBottom - view.paddingTop
            )
        } else {
            // Deferred to a layout listener until the view has a settled size, as in the linear
            // case.
            view.addOnLayoutChangeListener(RadialShaderLayoutListener(view, borderAngle, borderWidth, borderWidthUnit, borderColors, this))
        }
    }

    /**
     * Sets the string shown when the text is cut off.
     */
    fun applyEllipsis(view: EllipsizedTextView, ellipsizeMode: BindingContext, ellipsizeScrollSpeed: TextSpec) {
        val ellipsis = ellipsizeScrollSpeed.ellipsis
        // With no ellipsis in the spec the default horizontal ellipsis character is used.
        if (ellipsis == null) {
            view.ellipsis = "\u2026"
            return
        }
        // The built ellipsis, with its ranges, images and actions, is delivered through this
        // callback.
        val callback = TextCallback(10, view)
        val builder = source as SpannedTextBuilder
        builder.build(
            ellipsizeMode,
            view,
            ellipsizeScrollSpeed,
            ellipsis.text.evaluate(ellipsizeMode.resolver) as String,
            ellipsis.ranges,
            ellipsis.images,
            ellipsis.actions,
            callback
        )
    }

    /**
     * Builds the spec's text with all of its ranges, images and actions and delivers it through
     * the callback.
     */
    fun applyFormattedText(view: TextView, richTextHtml: BindingContext, richTextMarkdown: TextSpec) {
        val callback = TextCallback(11, view)
        val builder = source as SpannedTextBuilder
        builder.build(
            richTextHtml,
            view,
            richTextMarkdown,
            richTextMarkdown.text.evaluate(richTextHtml.resolver) as String,
            richTextMarkdown.ranges,
            richTextMarkdown.images,
            richTextMarkdown.actions,
            callback
        )
    }

    /**
     * Completes the edit successfully if this editor still owns the entry, then closes it; a
     * second call throws from the check.
     */
    fun commit() {
        val cache = source as DiskCache
        synchronized(cache) {
            check(!closed)
            if ((owner as CacheEntry).currentEditor == this) {
                cache.completeEdit(this, true)
            }
            closed = true
        }
    }

    /**
     * Image-cache version of commit and abort: success selects which of the two outcomes is
     * recorded.
     */
    fun finishEditor(success: Boolean) {
        val cache = source as ImageDiskCache
        synchronized(cache) {
            check(!closed) { "editor is closed" }
            if ((owner as ImageCacheEntry).currentEditor == this) {
                ImageDiskCache.completeEdit(cache, this, success)
            }
            closed = true
        }
    }

    /**
     * Handles an editor whose entry must be dropped: not locked and no closed check, acting only
     * while this editor owns the entry.
     */
    fun markDirty() {
        val entry = owner as CacheEntry
        if (entry.currentEditor == this) {
            val cache = source as DiskCache
            // Where the cache reports a civilized file system the edit is aborted at once;
            // otherwise the entry is only flagged as a zombie.
            if (cache.civilizedFileSystem) {
                cache.completeEdit(this, false)
            } else {
                entry.zombie = true
            }
        }
    }

    /**
     * Returns the dirty path for value activePointerId of the image entry, which must be 0 or 1,
     * and marks it written even if the entry is readable.
     */
    fun getEntry(activePointerId: Int): FilePath {
        val cache = source as ImageDiskCache
        return synchronized(cache) {
            check(!closed) { "editor is closed" }
            (state as BooleanArray)[activePointerId] = true
            val entryFile = (owner as ImageCacheEntry).dirtyFiles[activePointerId]
            val fileSystem = cache.fileSystem
            val path = entryFile as FilePath
            // The file is created empty if it does not exist yet
            if (!fileSystem.exists(path)) {
                Closeables.closeQuietly(fileSystem.openSink(path))
            }
            entryFile as FilePath
        }
    }

    /**
     * Wraps each channel whose group equals the stored group id; a channel with no group is never
     * included.
     */
    fun wrapChannels(channels: List<*>): ArrayList<m_2> {
        val result = ArrayList<m_2>()
        for (channel in channels as List<NotificationChannel>) {
            val group = channel.group
            if ((owner as String) == group) {
                result.add(m_2(channel))
            }
        }
        return result
    }

    companion object {
        @JvmStatic
        fun buildShadow(shadow: TextShadow, resolver: ExpressionResolver, dm: DisplayMetrics, color: Int): ShadowParams {
            val blur = a_2.g0(shadow.blur.evaluate(resolver) as Number, dm)
            val offset = shadow.offset
            val offsetX = a_2.m1(offset.x, dm, resolver)
            val offsetY = a_2.m1(offset.y, dm, resolver)
            val paint = Paint()
            paint.color = (shadow.color.evaluate(resolver) as Number).toInt()
            // Shadow alpha is the resolved fraction times the alpha byte of color: a fraction of
            // 0.5 with alpha byte 255 gives 127; assigning alpha after color replaces the color's
            // own alpha.
            paint.alpha = ((shadow.alpha.evaluate(resolver) as Number).toDouble() * (color ushr 24)).toInt()
            val shadowColor = paint.color
            return ShadowParams(offsetX, offsetY, blur, shadowColor)
        }

        @JvmStatic
        fun buildCornerRadius(center: CenterSpec, dm: DisplayMetrics, resolver: ExpressionResolver): GradientCenter {
            val result: GradientCenter
            if (center is FixedCenterSpec) {
                result = FixedCenter(a_2.g0(center.value.value.evaluate(resolver) as Number, dm))
            } else {
                if (center !is RelativeCenterSpec) {
                    throw UnexpectedBranchException(0)
                }
                result = RelativeCenter((center.value.value.evaluate(resolver) as Number).toDouble().toFloat())
            }
            return result
        }

        @JvmStatic
        fun buildContentAlignment(radius: RadiusSpec, dm: DisplayMetrics, resolver: ExpressionResolver): GradientRadius {
            val result: GradientRadius
            if (radius is FixedRadiusSpec) {
                val size = a_2.g0(radius.value.value.evaluate(resolver) as Number, dm)
                result = FixedRadius(size)
            } else {
                if (radius !is RelativeRadiusSpec) {
                    throw UnexpectedBranchException(0)
                }
                // Example: ordinal 2 skips the first two checks and keeps type 3; an ordinal above
                // 3 throws.
                val ordinal = (radius.value.value.evaluate(resolver) as RelativeRadiusKind).ordinal
                var type = 1
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        type = 3
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw UnexpectedBranchException(0)
                            }
                            type = 4
                        }
                    } else {
                        type = 2
                    }
                }
                result = RelativeRadius(type)
            }
            return result
        }

        @JvmStatic
        fun availableWidth(binder: TextBinder, ertv: TextView): Int {
            return min(ertv.width - ertv.paddingRight - ertv.paddingLeft, ertv.paint.measureText(ertv.text.toString()).toInt())
        }

        // Long values are clamped to the Int range before use
        @JvmStatic
        fun applyFontSize(view: TextView, fontSizeInPixels: Long, fontSizeInPixelsUnit: FontSizeUnit, fontListing: Double) {

            // shr 31 yields 0 or -1 exactly when the value fits in an Int; 3,000,000,000 gives 1
            // and becomes Int.MAX_VALUE, -3,000,000,000 gives -2 and becomes Int.MIN_VALUE.
            fontSizeInPixels.run { (this shr 31).let { if (it == 0L || it == -1L) toInt() else if (this > 0) Int.MAX_VALUE else Int.MIN_VALUE } }.apply {
                a_2.j(view, this, fontSizeInPixelsUnit)
                a_2.m(view, fontListing, this)
            }
        }

        @JvmStatic
        fun applyMaxLines(view: AdaptiveTextView, maxLines: Long?, maxLinesDiff: Long?) {
            val previous = view.adaptiveMaxLines
            // Listeners of the earlier helper are removed first so it stops reacting to the view.
            if (previous != null) {
                val attachListener = previous.attachListener
                if (attachListener != null) {
                    previous.textView.removeOnAttachStateChangeListener(attachListener)
                }
                previous.attachListener = null
                previous.removePreDrawListener()
            }
            // With either value missing the limit is fixed; a missing maxLines means no limit
            // (Int.MAX_VALUE).
            if (maxLines == null || maxLinesDiff == null) {
                view.maxLines = maxLines?.run { (this shr 31).let { if (it == 0L || it == -1L) toInt() else if (this > 0) Int.MAX_VALUE else Int.MIN_VALUE } } ?: Int.MAX_VALUE
            } else {
                val adaptive = AdaptiveMaxLines(view)
                val maxL = maxLines.run { (this shr 31).let { if (it == 0L || it == -1L) toInt() else if (this > 0) Int.MAX_VALUE else Int.MIN_VALUE } }
                val maxLD = maxLinesDiff.run { (this shr 31).let { if (it == 0L || it == -1L) toInt() else if (this > 0) Int.MAX_VALUE else Int.MIN_VALUE } }
                val params = AdaptiveParams(maxL, maxLD)
                if (adaptive.params != params) {
                    adaptive.params = params
                    ViewRegistry.views
                    // A pre-draw listener is added only while the view is attached and none exists
                    // yet.
                    if (view.isAttachedToWindow && adaptive.preDrawListener == null) {
                        val preDrawListener = PreDrawListener(0, adaptive)
                        val viewTreeObserver: ViewTreeObserver = view.viewTreeObserver
                        viewTreeObserver.addOnPreDrawListener(preDrawListener)
                        adaptive.preDrawListener = preDrawListener
                    }
                    // The attach-state listener is registered once per helper.
                    if (adaptive.attachListener == null) {
                        val attachListener = AttachStateListener(3, adaptive)
                        view.addOnAttachStateChangeListener(attachListener)
                        adaptive.attachListener = attachListener
                    }
                }
                view.adaptiveMaxLines = adaptive
            }
        }

        @JvmStatic
        fun applyStrikethrough(view: TextView, strikethrough: LineStyle) {
            view.run {
                when (strikethrough.ordinal) {
                    0 -> paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    1 -> paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    else -> { }
                }
            }
        }

        @JvmStatic
        fun applyUnderline(view: TextView, underline: LineStyle) {
            view.run {
                when (underline.ordinal) {
                    0 -> paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                    1 -> paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    else -> { }
                }
            }
        }

        @JvmStatic
        fun applyAlignment(view: TextView, horizontal: HorizontalAlignment, vertical: VerticalAlignment) {
            view.run {
                gravity = a_2.m0(horizontal, vertical)
                textAlignment =
                    when (horizontal.ordinal) {
                        1 -> View.TEXT_ALIGNMENT_CENTER
                        2, 4 -> View.TEXT_ALIGNMENT_VIEW_END
                        else -> View.TEXT_ALIGNMENT_VIEW_START
                    }
            }
        }

        @JvmStatic
        fun applyTextColor(view: TextView, color: Int, legacyColorFix: Int?) {
            // The focused spec must come first: the empty spec matches every state and would hide
            // it.
            val colorStates = arrayOf(intArrayOf(android.R.attr.state_focused), IntArray(0))
            // Focused text uses legacyColorFix when given and color otherwise; every other state
            // uses color.
            val colors = intArrayOf(legacyColorFix ?: color, color)
            view.setTextColor(ColorStateList(colorStates, colors))
        }

        @JvmStatic
        fun applyShadow(view: TextView, shadow: ShadowParams?) {
            // Without a shadow, clipping is restored and a zero-radius transparent layer clears
            // any earlier shadow.
            if (shadow == null) {
                val parent = view.parent
                val cGParent = if (parent is TextContainerLayout) parent else null
                cGParent?.apply {
                    clipChildren = true
                    clipToPadding = true
                }
                view.apply {
                    clipToOutline = true
                    setShadowLayer(0F, 0F, 0F, Color.TRANSPARENT)
                }
            } else {
                // With a shadow, clipping is turned off on the view and its parent so a shadow
                // drawn past the view bounds is not cut.
                val parent = view.parent
                val cGParent = if (parent is TextContainerLayout) parent else null
                cGParent?.apply {
                    clipChildren = false
                    clipToPadding = false
                }
                view.apply {
                    clipToOutline = false
                    setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color)
                }
            }
        }
    }
}
