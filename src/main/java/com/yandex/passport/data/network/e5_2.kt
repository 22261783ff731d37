package com.yandex.passport.data.network

import com.yandex.passport.data.network.core.RequestFactory

/** [k5_2]'s request factory; nothing here shows its path (R8's `data.network.e5_2`). */
internal interface e5_2 : RequestFactory<MasterTokenParams>
