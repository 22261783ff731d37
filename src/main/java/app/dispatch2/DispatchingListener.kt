package app.dispatch2

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.yandex.passport.R
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.ui.authsdk.AuthSdkFragment
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomSheetChunk
import com.yandex.passport.internal.util.AppInfoUpdater
import com.yandex.passport.legacy.async.ResultCallback
import com.yandex.metrokit.scheme_manager.SchemeAlertsManager
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.ObservableEmitter
import com.bumptech.glide.Glide
import io.reactivex.ObservableOnSubscribe
import app.backservice.BackService
import scheme.listeners.ListenerDisposable

// One class backing many single-method callbacks; [kind] selects the behaviour where a callback has several.
class DispatchingListener(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : ResultCallback, OnApplyWindowInsetsListener, t7.a_2, CompletableOnSubscribe,
    ObservableOnSubscribe<Any?>, MaybeOnSubscribe<Any?> {

    /**
     * Swaps argument order into the primary constructor: (second, first, kind) becomes (first,
     * kind, second), with first required to be a String.
     */
    constructor(second: Any?, first: String?, kind: Int) : this(first, kind, second)

    override fun onResult(o: Any?) {
        when (kind) {
            16 -> {
                val bitmap = o as Bitmap
                val fragment = second as AuthSdkFragment
                val tag = fragment.appIcon.tag as String
                // Sets the bitmap only if the view's tag still matches, so a late load does not
                // overwrite a view reused for another item; a null tag makes the String cast
                // throw.
                if (TextUtils.equals(tag, first as String?)) {
                    fragment.appIcon.setImageBitmap(bitmap)
                }
            }

            17 -> {
                val bitmap = o as Bitmap
                val fragment = first as AuthSdkFragment
                val tag = fragment.avatar.tag as String
                val avatarUrl = (second as MasterAccount).accountInfo.avatarUrl
                // Same stale-load check as above, compared against the account's avatar URL.
                if (TextUtils.equals(tag, avatarUrl)) {
                    fragment.avatar.setImageBitmap(bitmap)
                }
            }

            else -> {
                val debugInfo = o as String?
                (first as AppInfoUpdater).canceller = null
                val context = second as Context
                val dialogBuilder = AlertDialog.Builder(context)
                dialogBuilder.setCancelable(false)
                dialogBuilder.setTitle(R.string.passport_debug_information_title)
                dialogBuilder.setMessage(R.string.passport_debug_additional_info_collected)
                // Both buttons share debugInfo; the last argument 0 or 1 selects the action.
                val sendEmailListener = com.yandex.passport.internal.util.h_2(context, debugInfo, 0)
                dialogBuilder.setPositiveButton(R.string.passport_debug_send_email, sendEmailListener)
                dialogBuilder.setNegativeButton(
                    R.string.passport_debug_copy_to_clipboard,
                    com.yandex.passport.internal.util.h_2(context, debugInfo, 1)
                )
                dialogBuilder.create().show()
            }
        }
    }

    // The roundabout's sheet chunk (first) on its root view (second), as insets.InsetsCallback 18 sets it.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The same mask 129 is read here and zeroed below.
        val systemInsets = insets.getInsets(129)
        (first as RoundaboutBottomSheetChunk).sheetBehavior.maxHeight =
            (second as CoordinatorLayout).resources.displayMetrics.heightPixels - systemInsets.top

        // The builder picks its implementation by API level: 30 and up, 29, then everything older.
        val insetsBuilder = WindowInsetsCompat.Builder(insets)
        // The returned insets carry zero for mask 129, so views receiving the result see no inset
        // of that kind.
        insetsBuilder.setInsets(
            129,
            Insets.of(0, 0, 0, 0)
        )
        return insetsBuilder.build()
    }

    override fun g(event: t7.b_2) {
        (first as t7.a_2).g(event)
        (second as t7.a_2).g(event)
    }

    // A refresh of the scheme's alerts (first: its alerts manager, second: the scheme component).
    override fun subscribe(emitter: CompletableEmitter) {
        val listener = ef.b_2(
            second as app.di3.SchemeHolder, emitter
        )
        val manager = first as SchemeAlertsManager
        // The listener is added before requestUpdate, so an update that arrives at once is not
        // missed; disposal removes it.
        manager.addListener(listener)
        manager.requestUpdate()
        val removeListener = ListenerDisposable(manager, 7, listener)
        emitter.setCancellable(removeListener)
    }

    // The back presses (first: the activity's back service; second: the value each press gives).
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val observer = { emitter.onNext((second as () -> Any?).invoke()!!) }
        val listeners = first as BackService
        listeners.observers.add(observer)
        emitter.setCancellable(ListenerDisposable(listeners, 8, observer))
    }

    override fun subscribe(emitter: MaybeEmitter<Any?>) {
        when (kind) {
            1 -> {
                val imageSource = first as Be.u_2

                val request = Glide.with(imageSource.c)
                    .asBitmap()
                    .load((second as oe.e_2).b)
                    .listener(Be.t_2(emitter, 0))
                // Int.MIN_VALUE for both sides is Glide's request for the original size; submit
                // puts the load into a future target, which is also its listener, on the direct executor.
                val target = request.submit(Int.MIN_VALUE, Int.MIN_VALUE)
                // Disposing the emitter clears the target and its pending load.
                emitter.setCancellable { target.cancel(true) }
            }
        }
    }
}
