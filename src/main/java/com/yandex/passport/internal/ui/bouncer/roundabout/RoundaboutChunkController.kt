/*
 * Updates the roundabout header from a RoundaboutState: it picks which logo slab fills the
 * layout's slot and shows or hides the close button according to the chooser settings.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.view.View
import com.yandex.passport.api.ChosenMode
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import slabs.ItemContext
import slabs.ItemDelegate
import slabs.LogoSlot
import views.ViewUtils

internal class RoundaboutChunkController(
    override val ui: RoundaboutLayout,
    @JvmField val wishSource: BouncerWishSource,
    val whiteLabelLogoSlab: RoundaboutFallback,
    val yandexLogoSlab: RoundaboutLogo,
    val customLogoSlab: BadgeLayoutSetup,
    val passportProperties: PassportProperties2,
) : ItemDelegate() {

    /**
     * A state that is not a RoundaboutState makes this cast throw ClassCastException.
     */
    override fun updateState(state: Any?, context: ItemContext) {
        val chooser = (state as RoundaboutState).loginProperties.uiProperties.chooser
        val mode = chooser.mode
        // A ChosenMode wins and configures customLogoSlab with itself; for any other mode, the
        // whiteLabel property chooses between whiteLabelLogoSlab and yandexLogoSlab.
        val slot: LogoSlot = when (mode) {
            is ChosenMode -> customLogoSlab.apply { setMode(mode) }
            else -> if (passportProperties.whiteLabel) whiteLabelLogoSlab else yandexLogoSlab
        }
        ui.slotHost.setSlot(slot)

        ui.closeButton.apply {
            // GONE also takes the button out of the layout, not just out of sight.
            visibility = if (chooser.visible) View.VISIBLE else View.GONE
            ViewUtils.launchWhenAttached(RoundaboutSendLambda(this@RoundaboutChunkController, null), this)
        }
    }
}
