package com.yandex.passport.internal.ui.social

/** Written (no file holds it; the social collectors watch for it): the user let the provider sign them in; the account is being authorized. */
internal object Authorizing : SocialUiState
