/*
 * Holds popup mode, corner radius, margins, height and an animation switch for the web card.
 */
package com.yandex.passport.internal.sloth.performers.webcard

internal data class SetPopupSize(
    val mode: String?,
    val cornerRadius: Float?,
    val horizontalMargins: Float?,
    val verticalMargins: Float?,
    val height: Float?,
    val animate: Boolean
) : WebCardItem
