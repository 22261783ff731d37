package com.yandex.passport.internal.ui.social

/** The email the provider asked for was sent and confirmed (`SocialAuthCollector` watches for it). */
internal object EmailSentConfirmed : SocialUiState
