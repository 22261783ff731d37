package app.util2

import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkCancelled
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkError
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkLogout
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkState
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSuccess
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkToken
import java.io.Closeable
import java.io.IOException

abstract class Helpers {
    companion object {
        /** The library's own uid for an API uid: the same number in the environment of the same id (the delete screen's view model names it). */
        @JvmStatic
        fun uidToCore(uid: PassportUid): Uid = Uid(Environment.from(uid.environment.id), uid.value)
    }
}

/**
 * Success and logout carry the same two extras, so only the result code tells them apart.
 */
fun AuthSdkState.toActivityResult(): ActivityResult = when (this) {
    is AuthSdkCancelled -> app.utils.CommonUtils.createEmptyActivityResult(0)
    is AuthSdkSuccess -> app.utils.CommonUtils.createActivityResult(
        666,
        bundleOf(
            "passport-result-environment" to uid.environment.id,
            "passport-result-uid" to uid.value
        )
    )
    is AuthSdkToken -> app.utils.CommonUtils.createActivityResult(
        -1,
        bundleOf(
            "passport-result-token" to token,
            "passport-result-token-type" to tokenType,
            "passport-result-expires-in" to expiresIn
        )
    )
    is AuthSdkError -> app.utils.CommonUtils.createActivityResult(
        13,
        bundleOf("exception" to exception)
    )
    is AuthSdkLogout -> app.utils.CommonUtils.createActivityResult(
        392,
        bundleOf(
            "passport-result-environment" to uid.environment.id,
            "passport-result-uid" to uid.value
        )
    )
    else -> throw NoWhenBranchMatchedException()
}

fun Uid.toPassportUid(): PassportUid = PassportUid(
    SharedHelpers.toPassportEnvironment(environment),
    value
)

/**
 * Only IOException is swallowed; other exceptions still propagate.
 */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (ignored: IOException) {
    }
}
