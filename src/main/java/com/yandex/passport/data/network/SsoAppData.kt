package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/** One app of the SSO apps answer ([SsoAppsResult]); the first commit reads none of its fields. */
@Serializable
class SsoAppData
