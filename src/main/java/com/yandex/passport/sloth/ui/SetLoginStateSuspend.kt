package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.SlothInteractor

/**
 * Reports a failure not caused by the web view; store must also be a SlothInteractor, or the cast
 * throws.
 */
private suspend inline fun setLoginStateSuspend(store: SlothUiInteractor) =
    (store as SlothInteractor).handleFail(SlothFail(/* causedByWebview = */ false))
