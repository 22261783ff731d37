package lists

import com.yandex.passport.internal.network.response.ResponseGroup

/**
 * The ids of the groups' permissions, in order (the auth SDK's `FetchTokenResult` calls it on a
 * permissions page's scope groups).
 */
fun List<ResponseGroup>.wrap(): List<String> = flatMap { group -> group.items.map { it.code } }
