package callbacks

import com.yandex.passport.api.PassportUid
import kotlinx.coroutines.CoroutineScope

/**
 * The autologin screen's host: the [scopeHolder] its saves run on, the [accountStore] that keeps
 * the signed-in account, and where each outcome goes ([onResult]), a failure with its own exception
 * (`autologin/ui/AutologinUiCallback` and the saves it launches, `saveUidContinuation`,
 * `saveAccountContinuation`, read it).
 */
abstract class AutoLoginCallback(@JvmField val scopeHolder: CoroutineScope, @JvmField val accountStore: AccountStore) {

    abstract fun onResult(result: Result<*>)

    /** Keeps the signed-in account's uid; its result is what the host is handed. */
    fun interface AccountStore {
        fun save(uid: PassportUid): Result<*>
    }

    companion object {
        @JvmStatic
        fun deliverResult(callback: AutoLoginCallback, result: Result<*>) = callback.onResult(result)
    }
}
