package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/**
 * The payload of the page's finishWithItem: the item the user menu ends with and its parameters,
 * handed on as they came. The user menu's performer names it [UserMenuFinishData].
 */
@Serializable
data class ChooseAccountData(val item: String, val params: String? = null)

typealias UserMenuFinishData = ChooseAccountData
