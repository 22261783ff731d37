package com.yandex.passport.internal.ui.social

/** Written (no file holds it; `SocialAuthCollector` watches for it): the provider needs the user's email to go on. */
internal object EmailNeeded : SocialUiState
