/*
 * Web card event that resizes the popup to a layout spec, optionally animated.
 */
package com.yandex.passport.internal.ui.sloth.webcard

internal data class SetPopupSize(val properties: WebCardLayoutSpec, val animate: Boolean) : WebCardEvent
