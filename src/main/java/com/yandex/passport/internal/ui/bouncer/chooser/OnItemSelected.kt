/*
 * A bouncer effect carrying one ChooserMarker; its equality follows that item.
 */
package com.yandex.passport.internal.ui.bouncer.chooser

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffect

internal data class OnItemSelected(val item: ChooserMarker) : BouncerEffect
