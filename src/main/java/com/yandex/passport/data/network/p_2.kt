package com.yandex.passport.data.network

import com.yandex.passport.data.network.core.RequestFactory

/** [t_2]'s request factory; nothing here shows its path (R8's `data.network.p_2`). */
internal interface p_2 : RequestFactory<MasterTokenParams>
