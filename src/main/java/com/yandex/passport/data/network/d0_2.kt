package com.yandex.passport.data.network

import com.yandex.passport.data.network.core.RequestFactory

/** [i0_2]'s request factory; nothing here shows its path (R8's `data.network.d0_2`). */
internal interface d0_2 : RequestFactory<MasterTokenParams>
