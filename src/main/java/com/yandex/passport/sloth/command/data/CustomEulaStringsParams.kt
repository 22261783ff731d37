package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/** The payload of `getCustomEulaStrings`: the names of the strings the page asks for, or none for all. */
@Serializable
class CustomEulaStringsParams(val strings: List<String>? = null)
