/*
 * Shows the account chooser inside a ComposeView built from the activity, and g returns that view.
 * d must receive a ChooseMaster value (imported as MasterChooserData). It keeps only that value's
 * MasterAccount entries and sets the compose content to ChooserViewContent. h sends the shown
 * event only when its bundle is null and d has already stored the accounts, so calling h before d
 * reports nothing.
 */
package com.yandex.passport.internal.ui.bouncer.chooser

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.report.AccountsParam
import com.yandex.passport.internal.report.CountParam
import com.yandex.passport.internal.report.CreateProfileEvent
import com.yandex.passport.internal.report.reporters.PasswordReporter
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource as WishSource
import com.yandex.passport.internal.ui.bouncer.model.ChooseMaster as MasterChooserData

internal class MasterChooserView(
    activity: BouncerActivity,
    val wishSource: WishSource,
    val component: MasterChooserComponent,
    private val createProfileReporter: PasswordReporter
) : p8.g_2(), k8.a_2 {

    override fun g(): View = composeView

    private val composeView = ComposeView(activity)
    private var masterAccounts: List<MasterAccount>? = null

    override fun h(bundle: Bundle?) {
        if (bundle == null) {
            masterAccounts?.let {
                createProfileReporter.reportVarargEvent(CreateProfileEvent.PASSPORT_BOUNCER_MASTER_CHOOSER_SHOWN, CountParam(it.size, 20), AccountsParam(it, 2))
            }
        }
    }

    override fun d(data: Any) {
        // Any other type makes this cast throw ClassCastException.
        data as MasterChooserData
        masterAccounts = data.masterAccounts.filterIsInstance<MasterAccount>()
        composeView.setContent {
            ChooserViewContent(this, data, 0).invoke(currentComposer, 0)
        }
    }
}
