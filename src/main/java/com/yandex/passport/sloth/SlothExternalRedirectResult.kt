/*
 * Marker for an external redirect URL whose toString shows it only through redact.
 */
package com.yandex.passport.sloth

import com.yandex.passport.common.url.redact

data class SlothExternalRedirectResult(val url: String) : SlothMarker {
    override fun toString(): String = "SlothExternalRedirectResult(url=${url.toString().redact()})"
}
