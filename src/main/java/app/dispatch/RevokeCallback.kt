package app.dispatch

import com.yandex.passport.internal.core.accounts.AccountRemovalParam as P6_2
import com.yandex.passport.internal.core.accounts.AccountRemovalParam as b7_2
import java.io.Serializable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Reports the outcome of an account's removal ([com.yandex.passport.internal.core.accounts.AccountsUpdater.removeAccount])
 * and hands it to the thread that waits for it. R8 merged Compose's layer matrix cache into this class
 * (its fields' names are the cache's): that half stands in RevokeCallbackMerged.kt, out of the build.
 */
class RevokeCallback : com.yandex.passport.internal.core.accounts.AccountRemovalCallback {
    /**
     * Source holds accounts, matrix the account, lastMatrix the revoke place, matrixValues the
     * latch and outputRef the error holder.
     */
    val source: Any?
    var matrixDirty: Boolean
    var invertDirty: Boolean
    var invertible: Boolean
    var matrix: Any?
    var lastMatrix: Any?
    var matrixValues: Any?
    var outputRef: Serializable?

    constructor(
        accounts: com.yandex.passport.internal.core.accounts.AccountsUpdater,
        account: com.yandex.passport.internal.PassportAccount,
        matrixDirty: Boolean,
        invertDirty: Boolean,
        revokePlace: com.yandex.passport.internal.report.reporters.RevokePlace,
        invertible: Boolean,
        latch: CountDownLatch,
        error: AtomicReference<*>,
    ) {
        source = accounts
        matrix = account
        this.matrixDirty = matrixDirty
        this.invertDirty = invertDirty
        lastMatrix = revokePlace
        this.invertible = invertible
        matrixValues = latch
        outputRef = error
    }

    /**
     * The exception is stored before the latch is released, so a thread waiting on the latch sees
     * it.
     */
    override fun onFailure(exception: Exception) {
        val holder = (source as com.yandex.passport.internal.core.accounts.AccountsUpdater).reporter
        val uid = (matrix as com.yandex.passport.internal.PassportAccount).uid
        val revokePlace = lastMatrix as com.yandex.passport.internal.report.reporters.RevokePlace
        holder.reportVarargEvent(
            com.yandex.passport.internal.core.accounts.AccountRemovalReport.FAILED,
            com.yandex.passport.internal.report.UidParam(uid.value),
            b7_2(matrixDirty, 4),
            P6_2(invertDirty, 26),
            P6_2(revokePlace.name, 10),
            b7_2(invertible, 21),
        )
        (outputRef as AtomicReference<Exception>).set(exception)
        (matrixValues as CountDownLatch).countDown()
    }

    /**
     * The error reference is left untouched, so a waiting thread finds it unset.
     */
    override fun onSuccess() {
        val holder = (source as com.yandex.passport.internal.core.accounts.AccountsUpdater).reporter
        val uid = (matrix as com.yandex.passport.internal.PassportAccount).uid
        val revokePlace = lastMatrix as com.yandex.passport.internal.report.reporters.RevokePlace
        holder.reportVarargEvent(
            com.yandex.passport.internal.core.accounts.AccountRemovalReport.SUCCEEDED,
            com.yandex.passport.internal.report.UidParam(uid.value),
            b7_2(matrixDirty, 4),
            P6_2(invertDirty, 26),
            P6_2(revokePlace.name, 10),
            b7_2(invertible, 21),
        )
        (matrixValues as CountDownLatch).countDown()
    }
}
