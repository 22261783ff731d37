package app.util2

import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import app.metro.scheme2.SchemeListWrapper
import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkCancelled
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkError
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkLogout
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkState
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSuccess
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkToken
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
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
 * The summary of the scheme [key] from the repository's scheme list (the first list that it gives):
 * R8's receiver J_2 is the scheme repository that the stream's user
 * (`SchemeFlow.loadScheme`) hands it, its `e` the repository's list and `mg.q_2` the list's wrapper;
 * the key's lookup (`Kf.d_2` 26) and its adapter (`tg.c_2` 15) are written (guesses, in the README).
 */
fun scheme.SchemeRepository.createCoroutineStream(key: String): Single<Any?> {
    val source = schemeList
    val typeFilter = Functions.castFunction<Any, SchemeListWrapper>(SchemeListWrapper::class.java)
    val filtered = source.map(typeFilter)
    val distinct = filtered.firstOrError()
    val keyMatcher = Kf.d_2(key, 26)
    val transform = tg.c_2(15, keyMatcher)
    return distinct.flatMap(transform)
}

/**
 * Only IOException is swallowed; other exceptions still propagate.
 */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (ignored: IOException) {
    }
}
