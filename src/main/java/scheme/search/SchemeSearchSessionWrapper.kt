/*
 * Wraps each search session made by SchemeSearchActions kind 0.
 */
package scheme.search

import com.yandex.metrokit.scheme.data.info_service.SchemeSearchSession

class SchemeSearchSessionWrapper(val session: SchemeSearchSession)
