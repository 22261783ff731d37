package com.yandex.passport.sloth

import com.yandex.passport.common.core.Uid
import com.yandex.passport.sloth.data.SlothDataEnum
import com.yandex.passport.sloth.data.j_2

/**
 * The web sign-in's own login params: the account's kind [a] (a sloth account type, which
 * `saveable.AccountItemViews.toAccount` turns back into the API's kind: a guess from
 * `ViewHelpers.toAccountType`, its reverse), the signed-in [b], the start type [c] and a text [d] handed
 * on as it is (what it holds, no line tells). Its name is R8's; `ViewHelpers.toLoginParams` alone reads it.
 */
class Q_2(
    @JvmField val a: SlothDataEnum,
    @JvmField val b: Uid,
    @JvmField val c: j_2,
    @JvmField val d: String?,
)
