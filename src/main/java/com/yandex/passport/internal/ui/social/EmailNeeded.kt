package com.yandex.passport.internal.ui.social

/** The provider needs the user's email to go on (`SocialAuthCollector` watches for it). */
internal object EmailNeeded : SocialUiState
