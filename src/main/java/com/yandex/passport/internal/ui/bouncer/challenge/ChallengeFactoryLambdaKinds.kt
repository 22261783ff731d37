package com.yandex.passport.internal.ui.bouncer.challenge

import com.yandex.passport.internal.ui.bouncer.chooser.MasterChooserView
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectKind
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetActor
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetComposeActivity
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutExecutor
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutStoreFactory
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivity
import com.yandex.passport.internal.ui.sloth.menu.UserMenuScreen
import com.yandex.passport.internal.ui.sloth.ebs.BiometricVerificationActivity
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesActivity
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesExecutor
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesStoreFactory
import com.yandex.passport.internal.ui.sloth.webcard.WebCardComposeActivity
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkViewModel

/**
 * R8's merged lambda of the sign-in screens (`ChallengeFactoryLambda(kind, captured)`): [kind]
 * selects what [invoke] makes from [captured]. Kind 1: the master chooser's close button: its
 * [MasterChooserView] sends CLOSE, which leaves the sign-in. Kind 9: the logout sheet store's executor, from its
 * [LogoutStoreFactory] (the account to log out, whether logging out on this device is offered).
 * Kind 8: the Compose logout sheet's cancel: its [LogoutBottomSheetComposeActivity] finishes.
 * Kind 21: the user menu's page view model, from its [UserMenuScreen] (made by its activity).
 * Kind 25: the plus devices store's executor, from its [ManagingPlusDevicesStoreFactory].
 * Kind 28: the web card's back: its [WebCardComposeActivity] finishes.
 * Kind 15: the web auth-SDK screen's retry (`m4.PassportUtils.showSlothScreen`'s error): its [AuthSdkViewModel] clears the error.
 * Kinds 18 and 22: the biometric check's and the plus devices' back (`ActivityEvent` 7, 8): their
 * activity finishes (a guess: what their screens call it for is not shown).
 */
internal class ChallengeFactoryLambda<T>(
    private val kind: Int,
    private val captured: Any?,
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        1 -> (captured as MasterChooserView).wishSource.send(BouncerEffectKind.CLOSE)
        8 -> (captured as LogoutBottomSheetComposeActivity).finish()
        9 -> {
            val factory = captured as LogoutStoreFactory
            LogoutExecutor(
                LogoutBottomSheetActor(
                    factory.accountsRetriever,
                    factory.flagRepository,
                    factory.memberAccountRepository,
                    factory.logoutProperties.uid!!,
                    isRelogin = factory.showLogoutAll,
                    notCancelable = false,
                )
            )
        }
        21 -> (captured as UserMenuScreen).let { (it.dependenciesFactory.activity as UserMenuActivity).createViewModel(it) }
        25 -> ManagingPlusDevicesExecutor(captured as ManagingPlusDevicesStoreFactory)
        28 -> (captured as WebCardComposeActivity).finish() as T
        15 -> (captured as AuthSdkViewModel).retry()
        18 -> (captured as BiometricVerificationActivity).finish()
        22 -> (captured as ManagingPlusDevicesActivity).finish()
        else -> throw IllegalArgumentException("kind $kind")
    } as T
}
