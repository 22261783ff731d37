package com.yandex.passport.internal.network.mappers

import com.yandex.passport.data.mapper.UserInfoMapper

/** Maps a sign-in's answer (`data.models.AuthorizationResultData`): its user info by [userInfoMapper]. */
class AuthorizationResultDataMapper(val userInfoMapper: UserInfoMapper)
