package com.yandex.passport.data.network

import com.yandex.passport.data.network.core.RequestFactory

/** Written bare (R8's `data.network.d0_2`, in no other file): [i0_2]'s request factory; its path no file shows. */
internal interface d0_2 : RequestFactory<MasterTokenParams>
