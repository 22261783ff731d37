package app.bundle

import app.ad.AdPromo
import app.ad.screen.AdScreenCallbacks
import app.clipboard.ClipboardHelper

/** Written (gap of ClipboardCopyTask): the ad card's presenter, with the members that the copy task reads. */
class AdPresenter(
    @JvmField val ad: AdPromo,
    @JvmField val navigator: AdScreenCallbacks,
    @JvmField val clipboardHelper: ClipboardHelper,
)
