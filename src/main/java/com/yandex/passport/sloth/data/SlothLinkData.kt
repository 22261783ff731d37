package com.yandex.passport.sloth.data

import com.yandex.passport.common.core.Uid

/** Linking [accountName], for an optional [uid]. */
internal data class SlothLinkData(override val uid: Uid?, val accountName: String) : SlothDataBase(ActionType.Link), UidProvider
