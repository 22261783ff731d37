package com.yandex.passport.sloth.data

import com.yandex.passport.common.core.Uid

/** An account page for [name]. */
internal data class SlothNameData(override val uid: Uid, val name: String) : SlothDataBase(ActionType.Name), UidProvider
