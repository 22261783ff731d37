package com.yandex.passport.data.network.core

/**
 * R8's `data.network.core.p_2`, which `app/di/SwitchingProvider` 2 and 3 hand to the two request factories
 * beside the base urls and the common backend query; the name is this build's. Nothing calls a member of it.
 */
class RequestExtras
