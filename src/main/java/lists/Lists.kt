package lists

import com.yandex.passport.internal.network.response.ResponseGroup

/**
 * Written (in no file; the auth SDK's `FetchTokenResult` calls it on a permissions page's scope
 * groups): the ids of the groups' permissions, in order.
 */
fun List<ResponseGroup>.wrap(): List<String> = flatMap { group -> group.items.map { it.code } }
