package com.yandex.passport.sloth.data

import com.yandex.passport.common.core.Uid
import com.yandex.passport.sloth.dependencies.SlothLoginProperties

/** Completion of an account's sign-in data ([track] of [login]). */
internal data class SlothFullData(
    val login: String,
    val track: String,
    val properties: SlothLoginProperties,
    val canGoBack: Boolean,
    override val uid: Uid,
    val phoneNumber: String?,
    val email: String?,
    val url: String,
    /** An app's scope request's OAuth fields (its pages, `UrlUseCaseDependencies`). */
    val clientId: String = "",
    val responseType: String = "token",
    val forceConfirm: Boolean = false,
    val redirectUri: String? = null,
    val state: String? = null,
    val codeChallenge: String? = null,
) : SlothDependencyData(ActionType.Full), UidProvider {
    override val dependencies get() = properties
}
