package com.yandex.passport.internal.ui.bouncer.chooser

/**
 * What the account chooser's store publishes besides its state (the store's label type). The
 * chooser's view model reads only the state, so no member is read from it.
 */
internal interface ChooserEffect
