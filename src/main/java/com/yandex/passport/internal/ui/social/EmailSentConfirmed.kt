package com.yandex.passport.internal.ui.social

/** Written (no file holds it; `SocialAuthCollector` watches for it): the email the provider asked for was sent and confirmed. */
internal object EmailSentConfirmed : SocialUiState
