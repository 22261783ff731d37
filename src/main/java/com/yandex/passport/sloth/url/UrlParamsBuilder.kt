/*
 * Builds the query parameters for a page load from analytics values plus an optional origin.
 */
package com.yandex.passport.sloth.url

import com.yandex.passport.internal.sloth.SlothAnalyticsParams
import com.yandex.passport.sloth.data.SlothDependencyData
import com.yandex.passport.sloth.data.SlothParams

internal class UrlParamsBuilder(
    private val params: SlothParams,
    private val webParamsProvider: SlothAnalyticsParams,
) {
    /**
     * Origin is put last, so it replaces any analytics entry that is also named origin. No origin
     * key appears when data is not SlothDependencyData, or when dependencies or origin is null.
     */
    suspend fun loadUrlParams(): Map<String, String> {
        return buildMap {
            putAll(webParamsProvider.getAnalyticsParams())
            (params.data as? SlothDependencyData?)?.dependencies?.origin?.let { origin ->
                put("origin", origin)
            }
        }
    }
}
