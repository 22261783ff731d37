package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.ui.domik.DomikTrack

/**
 * The upgrade of a phonish account to a full one, held by the username screen's view model
 * (`ui/domik/username/UsernameViewModel`); no built caller runs it yet. [upgrade] is the function
 * the frame `ScreenContinuation` re-enters: only a phonish account is upgraded; the registration
 * goes on with its track.
 */
class UpgradePhonishUseCase {
    suspend fun upgrade(params: UpgradePhonishParams): DomikTrack {
        val account = params.account
        check(account.isPhonish()) { "account ${account.uid} is not phonish" }
        return params.track
    }
}

/** What [UpgradePhonishUseCase.upgrade] takes: the phonish account and the registration's track. */
data class UpgradePhonishParams(val account: PassportAccount, val track: DomikTrack)
