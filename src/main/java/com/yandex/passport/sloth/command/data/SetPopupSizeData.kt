/*
 * Serializable popup sizing payload with nullable mode, corner radius, margins and height, where
 * animate defaults to true when absent.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
data class SetPopupSizeData(
    val mode: String?,
    val cornerRadius: Float?,
    val horizontalMargins: Float?,
    val verticalMargins: Float?,
    val height: Float?,
    val animate: Boolean = true
)
