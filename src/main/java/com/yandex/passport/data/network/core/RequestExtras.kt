package com.yandex.passport.data.network.core

/**
 * Written bare (R8's `data.network.core.p_2`, in no other file; the first commit's `app/di/SwitchingProvider` 2 and 3
 * hand it to the two request factories beside the base urls and the common backend query; the name is this build's).
 * No file calls a member of it.
 */
class RequestExtras
