package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/** One app of the SSO apps answer ([SsoAppsResult]); nothing reads its fields. */
@Serializable
class SsoAppData
