package com.yandex.passport.internal.badges

import com.yandex.passport.data.network.core.NetworkConstants
import kotlinx.coroutines.CoroutineDispatcher

class UserBadgesMapper(
    dispatcher: CoroutineDispatcher
) : A0.O0_2<BadgeParams, List<String>>(dispatcher) {

    /**
     * rawUserInfo must be a JSON object. Other input makes the parse or the Map cast throw out of
     * this method.
     */
    override suspend fun V0(params: BadgeParams): List<String> {

        val userInfo =
            NetworkConstants.serializer.b(
                params.rawUserInfo,
                nd.F_2(nd.p0_2.a, od.n_2.serializer(), 1)
            ) as Map<*, *>

        // Keep only the keys whose value is the JSON primitive true.
        val enabledKeys = userInfo.entries
            .mapNotNull { (key, value) ->
                val name = key as String
                val primitive = value as? od.F_2
                // Values such as "true", 1, or non-primitive values do not count as enabled.
                if (primitive != null && od.o_2.d(primitive) == true) {
                    name
                } else {
                    null
                }
            }
        val set = sb.o_2.m1(enabledKeys)

        return m4.i_2.q(params.badges, set)
    }
}
