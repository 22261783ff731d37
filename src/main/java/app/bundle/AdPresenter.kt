package app.bundle

import app.ad.AdPromo
import app.ad.screen.AdScreenCallbacks
import app.clipboard.ClipboardHelper

/** The ad card's presenter, with the members that the copy task reads (gap of ClipboardCopyTask). */
class AdPresenter(
    @JvmField val ad: AdPromo,
    @JvmField val navigator: AdScreenCallbacks,
    @JvmField val clipboardHelper: ClipboardHelper,
)
