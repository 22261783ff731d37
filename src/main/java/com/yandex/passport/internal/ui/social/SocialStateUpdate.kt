package com.yandex.passport.internal.ui.social

import com.yandex.passport.internal.ui.base.UiState

/** The screen is to open an activity for a result (`UiState`). */
internal data class SocialStateUpdate(val uiState: UiState) : SocialUiState
