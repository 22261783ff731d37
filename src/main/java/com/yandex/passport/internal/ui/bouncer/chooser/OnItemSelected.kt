package com.yandex.passport.internal.ui.bouncer.chooser

/**
 * Carries the chosen ChooserMarker, and equality compares that item.
 */
internal data class OnItemSelected(val item: ChooserMarker)
