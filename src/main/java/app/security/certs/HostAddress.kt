package app.security.certs

import okhttp3.internal.canParseAsIpAddress

/**
 * Whether a host name is an IP address literal (v4 or v6), which the verifier matches against the
 * certificate's address names.
 */
internal val String.isIpV6Address: Boolean
    get() = canParseAsIpAddress()
