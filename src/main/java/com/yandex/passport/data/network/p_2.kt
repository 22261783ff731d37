package com.yandex.passport.data.network

import com.yandex.passport.data.network.core.RequestFactory

/** Written bare (R8's `data.network.p_2`, in no other file): [t_2]'s request factory; its path no file shows. */
internal interface p_2 : RequestFactory<MasterTokenParams>
