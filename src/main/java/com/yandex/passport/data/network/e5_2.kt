package com.yandex.passport.data.network

import com.yandex.passport.data.network.core.RequestFactory

/** Written bare (R8's `data.network.e5_2`, in no other file): [k5_2]'s request factory; its path no file shows. */
internal interface e5_2 : RequestFactory<MasterTokenParams>
