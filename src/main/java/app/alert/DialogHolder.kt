package app.alert

import android.content.Context
import android.content.DialogInterface
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Keeps a screen's confirm dialog across renders ([dialog] is built once and reused) and hands
 * its events on: the confirm button on [firstTracker], the other button on [secondTracker], any
 * dismissal on [dismissTracker]. [kind] names the dialog (2: clear history).
 */
class DialogHolder(@JvmField val context: Context, @JvmField val kind: Int) {
    @JvmField
    var dialog: DialogInterface? = null

    @JvmField
    val firstTracker: PublishRelay<Unit> = PublishRelay.create()

    @JvmField
    val secondTracker: PublishRelay<Unit> = PublishRelay.create()

    @JvmField
    val dismissTracker: PublishRelay<Unit> = PublishRelay.create()

    /** Confirmations of the dialog. */
    val clearConfirmations: Observable<Unit>
        get() = firstTracker

    /** Closings of the dialog, however it was closed. */
    val dismissals: Observable<Unit>
        get() = dismissTracker
}
