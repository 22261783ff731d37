package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.data.SlothParams

/**
 * A sloth command performer that works on the session's params; the library's graph builds it
 * (ProviderFactory kind 3) and no command of the tree reaches it yet.
 */
class SlothParamsPerformer(private val params: SlothParams)
