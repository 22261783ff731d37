package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.internal.ui.bouncer.chooser.OnItemSelected
import com.yandex.passport.internal.ui.bouncer.model.AddNewAccountAction
import com.yandex.passport.internal.ui.bouncer.model.BackAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffect
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectKind
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel
import com.yandex.passport.internal.ui.bouncer.model.CreateNewProfileWithMasters
import com.yandex.passport.internal.ui.bouncer.model.DeleteAccount
import com.yandex.passport.internal.ui.bouncer.model.SelectAccount

/** What the bouncer's screens ask for; each wish goes to the bouncer's [model]. */
internal class BouncerWishSource(private val model: BouncerModel) {

    /** The loading screen's back button: the sign-in is left, as with the back key. */
    fun onLoadingBackClick() = model.finish(BackAction.INSTANCE)

    /** The error screen's button (`ErrorPresenter`'s call): the sign-in is left. */
    fun cancel() = model.finish(BackAction.INSTANCE)

    /**
     * A screen's one-off effect (the loading screen's `LoadingObserverLambda` sends DISMISS): DISMISS
     * and CLOSE leave the sign-in, as the back key does.
     */
    fun accept(effect: BouncerEffect) {
        send(effect)
    }

    /**
     * A screen's wish (the roundabout's rows send [SelectAccount]): a picked account is signed in, one
     * confirmed in a row's delete dialog ([DeleteAccount]) is taken off the device; the add-account
     * row's [AddNewAccountAction] starts the web sign-in; the create-profile row's
     * [CreateNewProfileWithMasters] shows the master chooser, whose pick ([OnItemSelected]) starts the
     * web sign-in too (a guess: which page makes the profile is unknown);
     * DISMISS and CLOSE leave the sign-in, as the back key does.
     */
    fun send(effect: BouncerEffect) {
        if (effect is DeleteAccount) {
            model.delete(effect.accountToDelete)
            return
        }
        if (effect is SelectAccount) {
            model.select(effect.selectedAccount)
            return
        }
        if (effect is CreateNewProfileWithMasters) {
            model.chooseMaster(effect.masters)
            return
        }
        if (effect is AddNewAccountAction || effect is OnItemSelected) {
            model.addAccount()
            return
        }
        if (effect === BouncerEffectKind.DISMISS || effect === BouncerEffectKind.CLOSE) {
            model.finish(BackAction.INSTANCE)
        }
    }
}
