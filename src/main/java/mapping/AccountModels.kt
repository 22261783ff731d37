package mapping

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.PassportAccount

/** The account as the library's methods hand it to the host: all but its master token, which stays in the library. */
internal fun PassportAccount.toModel(): PassportAccount = copy(masterToken = MasterToken(null))

/** The account as the host's API gets it: [toModel] under the name the login performer uses. */
internal fun PassportAccount.toApiAccount(): PassportAccount = toModel()

/** [toModel] as `performer/UidListPerformerContinuation` maps the added account. */
internal object PassportAccountMapper {
    fun map(account: PassportAccount): PassportAccount = account.toModel()
}
