// The rest of what R8 merged into com.yandex.passport.internal.core.accounts.CallDispatcher: other
// libraries' code only (DivKit layout spans, kotlin-reflect visitors, animation specs, Firebase's token
// store, image loading, call queues), second copies of served libraries. The sign-in library's own types
// (the route details screen's type 16, the accounts query's type 2, the account removal's callback,
// the push subscription task's type 1 and the persistable-map delegate's type 3) are in CallDispatcher.kt.
// This stays out of the build (README, "Files out of the build"). The sign-in
// types left here are only the type-2 constructor (Filter, lists, AccountsSnapshot), a copy of the
// built CallDispatcher's. Its sloth.command.CommandRegistry is not in the project. Only the libraries' code here
// uses it: the kotlin-reflect annotation loader's map of names (mc.n_2) to argument lists, with its
// loader (d7.b_2), and DivKit's typeface lookup. The sign-in library never uses it.
package com.yandex.passport.internal.core.accounts

import Vb.N_2
import Yb.T_2
import android.content.SharedPreferences
import android.graphics.drawable.PictureDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.iid.FirebaseInstanceId
import com.yandex.mobile.ads.impl.B2_2
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.logger.LogLevel
import com.yandex.passport.common.logger.Logger
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.entities.Filter
import com.yandex.passport.sloth.command.CommandRegistry
import okhttp3.OkHttpClient
import org.joda.time.Instant
import org.json.JSONException
import org.json.JSONObject
import java.io.InterruptedIOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import sa.C5_2
import sa.Cf
import sa.Df_2
import sa.n9_2
import app.swiss.F_2
import x.f0_2

/**
 * Shared implementation for several components; [type] tells which one an instance serves
 * and how its four slots are used.
 */
@Suppress("UNCHECKED_CAST")
class CallDispatcher : mc.k, mc.l_2, Z8.e_2, V5.h_2,
    d9.c_2, f0_2 {
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    /**
     * Each constructor fixes type, and each method casts the slots to what its own type stores.
     * Calling a method meant for another type fails with a ClassCastException.
     */
    @JvmField
    var type = 0

    companion object {
        @JvmStatic
        fun getInstance(): CallDispatcher {

            // The first call creates a type 26 instance, which holds a lock object and a handler
            // on the main looper.
            if (CallDispatcher.instance == null) {
                CallDispatcher.instance = CallDispatcher(26)
            }
            return CallDispatcher.instance!!
        }


        @JvmField
        var instance: CallDispatcher? = null


        /**
         * Applies the column and row spans of [properties] to the layout params of [ourView],
         * clamping them to the int range and using 1 when no span is set.
         */
        @JvmStatic
        fun applyLayoutParams(
            ourView: View,
            variables: ga.h_2,
            properties: C5_2
        ) {
            val childWidthPropertyExpression = properties.g()
            val ourLayoutParams = ourView.layoutParams
            if (ourLayoutParams is X9.e_2) {
                var newWidth: Int

                if (childWidthPropertyExpression != null) {
                    val currentChildWidth = (childWidthPropertyExpression.a(variables) as Number).toLong()
                    newWidth =
                        if (currentChildWidth shr 31 == 0L || currentChildWidth shr 31 == -1L) {

                            currentChildWidth.toInt()
                        } else if (currentChildWidth > 0) {
                            Int.MAX_VALUE
                        } else {
                            Int.MIN_VALUE
                        }
                } else {
                    // With no span expression, the span is 1.
                    newWidth = 1
                }

                // The span is written and a layout requested only when the value changed, so
                // unchanged spans cause no layout pass.
                if (ourLayoutParams.a() != newWidth) {
                    val number: Number = newWidth
                    val spanHolder = ourLayoutParams.e
                    // Non-positive spans fall back to the holder's default value.
                    spanHolder.c = if (number.toDouble() <= 0.0) spanHolder.d as Number else number
                    ourView.requestLayout()
                }
            }


            val childHeightPropertyExpression = properties.k()
            val layoutParams = ourView.layoutParams
            if (layoutParams is X9.e_2) {
                var newHeight: Int
                if (childHeightPropertyExpression != null) {
                    val currentChildHeight = (childHeightPropertyExpression.a(variables) as Number).toLong()
                    newHeight =
                        if (currentChildHeight shr 31 == 0L || currentChildHeight shr 31 == -1L) {

                            currentChildHeight.toInt()
                        } else if (currentChildHeight > 0) {
                            Int.MAX_VALUE
                        } else {
                            Int.MIN_VALUE
                        }
                } else {
                    newHeight = 1
                }
                if (layoutParams.c() != newHeight) {
                    val number: Number = newHeight
                    val spanHolder = layoutParams.f
                    spanHolder.c = if (number.toDouble() <= 0.0) spanHolder.d as Number else number
                    ourView.requestLayout()
                }
            }

        }
    }

    constructor(type: Int, primary: Any?) {
        this.type = type
        this.primary = primary
    }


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

    constructor(type: Int) {
        this.type = type
        // Each type starts with its own set of slot values.
        when (type) {
            10 -> {
            }
            23 -> {
                val builder = sd.x_2()
                this.primary = OkHttpClient(builder)
                this.secondary = Yc.B_2.e()
                this.tertiary = Ac.b_2()
                this.quaternary = e9.h_2(1)
            }
            25 -> {
                // The first deque holds ready calls, the second running calls, and the third is
                // only read for its size.
                this.secondary = ArrayDeque<Any?>()
                this.tertiary = ArrayDeque<Any?>()
                this.quaternary = ArrayDeque<Any?>()
            }
            26 -> {
                this.primary = Any()
                this.secondary = Handler(Looper.getMainLooper(), X3.g_2(2, this))
            }
            else -> {
                this.primary = Y0.d_2(10)
                this.secondary = F_2<Any, ArrayList<Any>>(0)
                this.tertiary = ArrayList<Any>()
                this.quaternary = HashSet<Any>()
            }
        }
    }

    constructor(o: CommandRegistry?, c: mc.n_2?) {
        this.type = 11
        this.quaternary = o
        this.type = 11
        this.tertiary = o
        this.primary = c
        this.secondary = ArrayList<Any>()
    }

    constructor(
        filter: Filter,
        d1: ArrayList<*>?,
        e1: ArrayList<*>?,
        accountsSnapshot: AccountsSnapshot
    ) {
        this.type = 2
        this.primary = filter
        secondary = d1
        this.tertiary = e1
        this.quaternary = accountsSnapshot
    }

    constructor(loader: d7.b_2?) {
        this.type = 15
        this.primary = loader
        this.secondary = HashMap<Any?, Any?>()
        this.tertiary = Any()
        this.quaternary = androidx.lifecycle.m_2(1, this)
    }

    constructor(
        visibilityListeners: ArrayList<*>,
        divActionHandler: Q8.i_2,
        owner: androidx.lifecycle.h_2?
    ) {
        this.type = 14
        this.primary = visibilityListeners
        this.secondary = divActionHandler
        this.tertiary = owner
        this.quaternary = u.e_2(0)
    }

    constructor(
        factory: j0.b_2?,
        divCustomContainerViewAdapter: Q8.o_2,
        extension: Y3.c_2?,
        provider: qb.a_2?
    ) {
        this.type = 17
        this.primary = factory
        this.secondary = divCustomContainerViewAdapter
        this.tertiary = extension
        this.quaternary = provider
    }

    constructor(
        factory: j0.b_2?,
        resolver: Z8.d_2?,
        logger: q9.p_2?,
        cache: e9.h_2?,
        executor: ExecutorService?
    ) {
        this.type = 21
        this.primary = factory
        this.secondary = resolver
        this.tertiary = cache
        this.quaternary = executor
    }

    constructor(loader: d7.b_2?, name: tc.e_2?, visitor: n5.a_2?) {
        this.type = 13
        this.secondary = loader
        this.tertiary = name
        this.quaternary = visitor
        this.primary = ArrayList<Any?>()
    }

    constructor(owner: Any?, first: ((Any?, Any?, Any?) -> Any?)?, second: ((Any?, Any?, Any?) -> Any?)?, third: ((Any?, Any?, Any?) -> Any?)?) {
        this.type = 9
        this.primary = owner
        this.secondary = first as kotlin.jvm.internal.k?
        this.tertiary = second as kotlin.jvm.internal.k?
        this.quaternary = third
    }

    constructor(visitor: n5.a_2?, parent: CallDispatcher?, elements: ArrayList<*>?) {
        this.type = 12
        this.secondary = visitor
        this.tertiary = parent
        this.quaternary = elements
        this.primary = visitor
    }

    constructor(spec: x.z_2) : this(27, i7.e_2(spec))



    /**
     * Restores the timeout of the current record if it belongs to [callback] and was paused.
     */
    fun resumeScheduled(callback: w6.d_2?) {
        val that = this
        // primary is the lock shared with pauseScheduled, so pausing and resuming the current
        // record cannot interleave.
        synchronized(that.primary!!) {
            if (that.isCurrent(callback)) {
                val event = that.tertiary as w6.i_2
                if (event.c) {
                    event.c = false
                    that.postWithDelay(event)
                }
            }
        }
    }

    /**
     * Schedules the timeout message for the given record.
     *
     * @param event Record data
     */
    fun postWithDelay(event: w6.i_2) {
        val duration = event.b
        val timeoutMillis = when {
            // -2 never times out. A positive value is used as milliseconds. -1 means 1500 ms. Any
            // other value, including 0, means 2750 ms.
            duration == -2 -> {
                // Indefinite record, nothing to schedule.
                return
            }
            duration > 0 -> {
                duration
            }
            duration == -1 -> {
                // Short record
                1500
            }
            else -> {
                // Long record
                2750
            }
        }

        secondary.let {
            val handler = it as Handler
            // The record itself is the message object, so this removes any earlier timeout for the
            // same record. At most one timeout per record is pending.
            handler.removeCallbacksAndMessages(event)
            handler.sendMessageDelayed(
                Message.obtain(handler, 0, event),
                timeoutMillis.toLong()
            )
        }
    }

    /**
     * Makes the pending record current, if any, and asks its callback to show it.
     */
    fun dispatchPending() {

        val event = quaternary as w6.i_2?

        if (event != null) {
            // The pending record becomes current before its callback is asked to show it. If the
            // callback is gone, nothing is current afterwards.
            tertiary = event
            quaternary = null

            val callback = event.a.get() as w6.d_2?
            if (callback != null) {
                val handler = w6.f_2.m
                handler.sendMessage(handler.obtainMessage(0, callback.a))
            } else {
                // The callback is gone, so the record is dropped.
                tertiary = null
            }
        }
    }

    override fun D(name: tc.e_2): mc.l_2 {
        return (primary as n5.a_2).D(name)
    }

    /**
     * Returns the visitor for the entry "<name>@<index>", creating its list on first use.
     */
    fun bindCommands(index: Int, classId: tc.b_2, source: ac.a_2): n5.a_2 {

        val name = primary as mc.n_2
        val mMagicArgs = "@"
        val a = name.a
        // For example, name "foo" and index 2 give the key "foo@2".
        val k = "$a$mMagicArgs$index"
        val nameFullCommandKey = mc.n_2(k)

        val commandMap = quaternary as CommandRegistry
        val entries = commandMap.entries as HashMap<Any?, Any?>
        var list = entries[nameFullCommandKey] as MutableList<Any?>?
        if (list == null) {
            list = ArrayList()
            entries[nameFullCommandKey] = list
        }

        return (commandMap.loader as d7.b_2).i0(classId, source, list)
    }


    override fun Q(classId: tc.b_2): mc.k {
        // The same list is given to the loader scope and to the new type 12 dispatcher, which
        // reads it in n().
        val args = ArrayList<Any?>()
        val scopeName = N_2.y1
        val scope = (secondary as d7.b_2).h0(classId, scopeName, args)
        return CallDispatcher(scope, this, args)
    }

    override fun S(value: Any?) {
        (primary as ArrayList<Any?>).add(d7.b_2.x(secondary as d7.b_2, tertiary as tc.e_2, value))
    }

    override fun b(o: Any?): V5.p_2 {
        val instanceId = primary as FirebaseInstanceId
        val authorizedEntity = secondary as String?
        val scope = tertiary as String?
        val identifier = quaternary as String?
        val token = o as String?
        val store = FirebaseInstanceId.j
        val app = instanceId.b
        app.a()
        // The default app uses an empty subtype in the storage key. Other apps use their own.
        val subtype = if ("[DEFAULT]" == app.b) "" else app.e()
        val appVersion = instanceId.c.c()
        // Writes to the token store are serialized on the store itself.
        synchronized(store) {
            val currentTimeMillis = System.currentTimeMillis()
            r7.g_2.e
            var json: String?
            try {
                val jsonObject = JSONObject()
                jsonObject.put("token", token)
                jsonObject.put("appVersion", appVersion)
                jsonObject.put("timestamp", currentTimeMillis)
                json = jsonObject.toString()
            } catch (exception: JSONException) {
                StringBuilder(exception.toString().length + 24)
                json = null
            }
            // If the JSON cannot be built, nothing is stored. The token is still returned below.
            if (json != null) {
                val editor = (store.c as SharedPreferences).edit()
                editor.putString(r7.d_2.c(subtype, authorizedEntity, scope), json)
                // commit writes synchronously, so the entry is stored before the lock is released.
                editor.commit()
            }
        }
        return m4.i_2.m(r7.e_2(identifier, token))
    }

    override fun d(playTime: Long, initialValue: x.q_2, targetValue: x.q_2, initialVelocity: x.q_2): x.q_2 {
        // The result vector is allocated once and then reused. Each call overwrites and returns
        // the same object, so a caller that keeps it must copy it.
        if (tertiary == null) {
            tertiary = initialVelocity.c()
        }
        val velocityVector = tertiary as x.q_2
        val size = velocityVector.b()
        for (index in 0 until size) {
            (tertiary as x.q_2).e(
                index,
                (primary as x.r_2).get(index).b(
                    playTime,
                    initialValue.a(index),
                    targetValue.a(index),
                    initialVelocity.a(index)
                )
            )
        }
        return tertiary as x.q_2
    }

    override fun e(o: Any?) {
        val value = o as String?
        val options = sb.o_2.s0((primary as Df_2).z as Iterable<*>)
        val resolver = quaternary as ga.h_2
        val matcher = ma.i_2(resolver, 7, value)
        val matching = Uc.f_2(Uc.g_2(options, true, matcher))
        val errors = tertiary as w9.c_2
        val text: CharSequence
        // No matching option records an error and shows empty text. Several matches record an
        // error and use the first one.
        if (!matching.hasNext()) {
            errors.d.add(Throwable("No option found with value = \"$value\""))
            errors.b()
            text = ""
        } else {
            val option = matching.next() as Cf
            if (matching.hasNext()) {
                errors.d.add(Throwable("Multiple options found with value = \"$value\", selecting first one"))
                errors.b()
            }
            // The option's first text is used when set. Otherwise its second is used.
            text = (option.a ?: option.b).a(resolver) as CharSequence
        }
        (secondary as u9.A_2).setText(text)
    }

    override fun g(initialValue: x.q_2, targetValue: x.q_2, initialVelocity: x.q_2): Long {
        var duration = 0L
        // The duration is the longest of all components. With no components it is 0.
        for (index in 0 until initialValue.b()) {
            duration = Math.max(
                duration,
                (primary as x.r_2).get(index).c(
                    initialValue.a(index),
                    targetValue.a(index),
                    initialVelocity.a(index)
                )
            )
        }
        return duration
    }

    override fun hasSvgSupport(): Boolean {
        return true
    }

    fun applyTypeface(view: u9.A_2, div: Df_2, resolver: ga.h_2) {
        val fontFamily = div.l?.a(resolver) as String?
        val fontWeight = div.o.a(resolver) as n9_2
        val fontWeightValue = div.p?.a(resolver) as Long?
        view.setTypeface(R8.e_2.G(secondary as CommandRegistry?, fontFamily, fontWeight, fontWeightValue))
    }

    /**
     * Cancels the timeout of [record] and asks its callback to dismiss it with [event].
     */
    fun cancelRecord(record: w6.i_2, event: Int): Boolean {
        val callback = record.a.get() as w6.d_2?
        if (callback != null) {
            (secondary as Handler).removeCallbacksAndMessages(record)
            val handler = w6.f_2.m
            handler.sendMessage(handler.obtainMessage(1, event, 0, callback.a))
            return true
        }
        return false
    }

    override fun k(initialValue: x.q_2, targetValue: x.q_2, initialVelocity: x.q_2): x.q_2 {
        if (quaternary == null) {
            quaternary = initialVelocity.c()
        }
        val endVelocityVector = quaternary as x.q_2
        val size = endVelocityVector.b()
        for (index in 0 until size) {
            (quaternary as x.q_2).e(
                index,
                (primary as x.r_2).get(index).d(
                    initialValue.a(index),
                    targetValue.a(index),
                    initialVelocity.a(index)
                )
            )
        }
        return quaternary as x.q_2
    }

    /**
     * Adds [node] to [result] after all of its dependencies, failing on cycles.
     */
    fun visitDependencies(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        if (result.contains(node)) {
            return
        }
        // Meeting a node whose dependencies are still being visited means a cycle, for example A
        // -> B -> A.
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        val dependencies = (secondary as F_2<*, *>).get(node) as ArrayList<*>?
        if (dependencies != null) {
            val size = dependencies.size
            for (index in 0 until size) {
                visitDependencies(dependencies[index], result, visiting)
            }
        }
        // The node leaves the visiting set once its dependencies are done, so shared dependencies
        // do not count as cycles. With A -> B, A -> C, B -> D and C -> D, D is added once and no
        // error is raised.
        visiting.remove(node)
        result.add(node)
    }

    override fun loadImage(imageUrl: String, callback: d9.b_2): d9.d_2 {
        val builder = ka.j_2(17)
        builder.l0(imageUrl)
        val request = builder.w()
        val call = (primary as OkHttpClient).a(request)
        val cache = quaternary as e9.h_2
        // On a cache hit the callback runs at once, on the calling thread, and the prepared call
        // is never used.
        val drawable = cache.a.get(imageUrl) as PictureDrawable?
        if (drawable != null) {
            callback.b(drawable)
            return ra.a_2()
        }
        val loading = ra.e_2(callback, this, imageUrl, call, null)
        Yc.B_2.y(secondary as dd.c_2, null, null, loading, 3)
        return ra.b_2(call)
    }

    override fun loadImageBytes(imageUrl: String, callback: d9.b_2): d9.d_2 {
        return ra.c_2(this, imageUrl, callback)
    }

    fun finishCall(calls: ArrayDeque<Any?>, call: Any?) {
        synchronized(this) {
            // A call that is not in the queue it is said to finish from means the bookkeeping is
            // broken, so this fails loudly instead of letting the counts drift.
            if (!calls.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        // This runs after the lock is released. Removing the call may have freed a slot that a
        // waiting call can now take.
        scheduleReadyCalls()
    }

    override fun n() {
        when (type) {
            11 -> {
                val elements = secondary as ArrayList<*>
                // An empty list leaves the registry entry as it was.
                if (elements.isNotEmpty()) {
                    ((tertiary as CommandRegistry).entries as HashMap<Any?, Any?>)[primary as mc.n_2?] = elements
                }
            }
            12 -> {
                (secondary as n5.a_2).n()
                ((tertiary as CallDispatcher).primary as ArrayList<Any?>)
                    .add(yc.a_2(sb.o_2.X0(quaternary as ArrayList<*>) as Wb.b_2))
            }
            else -> {
                val elements = primary as ArrayList<*>
                val visitor = quaternary as n5.a_2
                val name = tertiary as tc.e_2?
                if (name != null) {
                    val parameter = k4.l_2.m(name, visitor.e as Vb.e_2)
                    if (parameter != null) {
                        val values = visitor.c as HashMap<Any?, Any?>
                        val list = Tc.k.d(elements)
                        val parameterType = (parameter as T_2).type
                        values[name] = yc.w_2(list, parameterType)
                    } else if ((visitor.d as d7.b_2).f0(visitor.f as tc.b_2) && name.b() == "value") {
                        val annotations = ArrayList<yc.a_2>()
                        for (element in elements) {
                            if (element is yc.a_2) {
                                annotations.add(element)
                            }
                        }
                        val target = visitor.g as MutableCollection<Any?>
                        for (annotation in annotations) {
                            target.add(annotation.a as Wb.b_2)
                        }
                    }
                }
            }
        }
    }

    override fun o(classId: tc.b_2, name: tc.e_2): mc.k {
        return (primary as n5.a_2).o(classId, name)
    }

    override fun p(name: tc.e_2, enumClassId: tc.b_2, entryName: tc.e_2) {
        (primary as n5.a_2).p(name, enumClassId, entryName)
    }

    override fun q(updater: Z8.f_2) {
        (secondary as u9.A_2).setValueUpdater(updater)
    }

    override fun r(name: tc.e_2, value: yc.f_2) {
        (primary as n5.a_2).r(name, value)
    }

    fun onCallFinished(call: wd.e_2) {
        call.c.decrementAndGet()
        finishCall(tertiary as ArrayDeque<Any?>, call)
    }

    override fun s0(enumClassId: tc.b_2, entryName: tc.e_2) {
        (primary as ArrayList<Any?>).add(yc.i_2(enumClassId, entryName))
    }

    override fun t(name: tc.e_2, value: Any?) {
        (primary as n5.a_2).t(name, value)
    }

    override fun t0(value: yc.f_2) {
        (primary as ArrayList<Any?>).add(yc.r_2(yc.p_2(value)))
    }

    override fun u(playTime: Long, initialValue: x.q_2, targetValue: x.q_2, initialVelocity: x.q_2): x.q_2 {
        if (secondary == null) {
            secondary = initialValue.c()
        }
        val valueVector = secondary as x.q_2
        val size = valueVector.b()
        for (index in 0 until size) {
            (secondary as x.q_2).e(
                index,
                (primary as x.r_2).get(index).e(
                    playTime,
                    initialValue.a(index),
                    targetValue.a(index),
                    initialVelocity.a(index)
                )
            )
        }
        return secondary as x.q_2
    }

    /**
     * Returns the fling velocity after [playTime] nanoseconds, per component.
     */
    fun getFlingVelocity(playTime: Long, initialValue: x.q_2, initialVelocity: x.q_2): x.q_2 {
        if (tertiary == null) {
            tertiary = initialValue.c()
        }
        val velocityVector = tertiary as x.q_2
        val size = velocityVector.b()
        for (index in 0 until size) {
            val velocity = initialVelocity.a(index)
            val spec = primary as e3.c_2
            // playTime is in nanoseconds. 16_000_000 ns gives 16 ms.
            val playTimeMillis = playTime / 1000000L
            val flingInfo = (spec.c as w.z_2).a(velocity)
            val duration = flingInfo.c
            // A fling with no positive duration counts as finished, with a fraction of 1.0.
            val progress = w.b_2.a(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
            (tertiary as x.q_2).e(
                index,
                Math.signum(flingInfo.a) * progress.b * flingInfo.b / duration * 1000.0f
            )
        }
        return tertiary as x.q_2
    }

    fun isCurrent(callback: w6.d_2?): Boolean {
        val current = tertiary as w6.i_2?
        return current != null && callback != null && current.a.get() === callback
    }

    /**
     * Pauses the timeout of the current record if it belongs to [callback].
     */
    fun pauseScheduled(callback: w6.d_2?) {
        synchronized(primary!!) {
            if (isCurrent(callback)) {
                val current = tertiary as w6.i_2
                // The paused flag makes a repeated pause a no-op, and it lets resumeScheduled know
                // a timeout must be posted again.
                if (!current.c) {
                    current.c = true
                    (secondary as Handler).removeCallbacksAndMessages(current)
                }
            }
        }
    }

    /**
     * Moves ready calls to the running queue, within the limits of 64 running calls
     * and 5 per host, and hands them to the executor.
     */
    fun scheduleReadyCalls() {
        val executableCalls = ArrayList<wd.e_2>()
        synchronized(this) {
            val iterator = (secondary as ArrayDeque<Any?>).iterator()
            while (iterator.hasNext()) {
                val call = iterator.next() as wd.e_2
                // The global cap of 64 running calls ends the scan, because no later call could
                // start either. A call whose host already has 5 running calls is skipped but stays
                // in the ready queue for a later pass.
                if ((tertiary as ArrayDeque<Any?>).size >= 64) {
                    break
                }
                if (call.c.get() < 5) {
                    iterator.remove()
                    // This per-host count is given back in onCallFinished. Every call moved to the
                    // running queue here must pass through finishCall exactly once, or its host
                    // stays blocked.
                    call.c.incrementAndGet()
                    executableCalls.add(call)
                    (tertiary as ArrayDeque<Any?>).add(call)
                }
            }
            synchronized(this) {
                (tertiary as ArrayDeque<Any?>).size
                (quaternary as ArrayDeque<Any?>).size
            }
        }
        // Calls are handed to the executor outside the lock, so a slow or rejecting executor never
        // holds up other threads that finish or enqueue calls.
        for (call in executableCalls) {
            val executor: ThreadPoolExecutor
            synchronized(this) {
                // The executor is created on first use: no core threads, no upper bound, and idle
                // threads end after 60 seconds. With a SynchronousQueue, each call either reuses
                // an idle thread or gets a new one, so the 64-call cap above is the only limit.
                if (primary as ThreadPoolExecutor? == null) {
                    val name = td.a_2.g + " Dispatcher"
                    primary = ThreadPoolExecutor(
                        0,
                        Int.MAX_VALUE,
                        60L,
                        TimeUnit.SECONDS,
                        SynchronousQueue<Runnable>(),
                        B2_2(name, 1, false)
                    )
                }
                executor = primary as ThreadPoolExecutor
            }
            val realCall = call.d
            try {
                try {
                    executor.execute(call)
                    // A call the executor accepted skips the finish step below. Its slot is
                    // released when the call itself completes.
                    continue
                } catch (exception: RejectedExecutionException) {
                    val interrupted = InterruptedIOException("executor rejected")
                    interrupted.initCause(exception)
                    realCall.j(interrupted)
                    call.b.f(realCall, interrupted)
                }
            } catch (throwable: Throwable) {
                realCall.b.b.onCallFinished(call)
                throw throwable
            }
            realCall.b.b.onCallFinished(call)
        }
    }
}
