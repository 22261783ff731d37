package com.yandex.passport.internal.ui.social

/** The user let the provider sign them in; the account is being authorized (the social collectors watch for it). */
internal object Authorizing : SocialUiState
