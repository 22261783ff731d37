package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/** The payload of its command; the library reads none of its keys. */
@Serializable
class ChooseAccountData
