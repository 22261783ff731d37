package accountitems

import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.account.AccountItemModel
import uids.toPassportUid

/**
 * A signed-in account as the host shows it in a list, as the accounts list
 * (`AccountsListPerformer`) gives it (the autologin screen's `accountEmitContinuation` makes each
 * account's item with it).
 */
object AccountItemViews {
    fun toItem(account: PassportAccount): AccountItemModel = AccountItemModel(
        toPassportUid(account.uid),
        account.parentUid?.let { toPassportUid(it) },
        account.accountType,
        account.info.displayName,
        account.info.login,
        account.info.avatarUrl,
        account.email,
    )
}
