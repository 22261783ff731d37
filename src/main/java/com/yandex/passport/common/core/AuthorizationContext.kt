package com.yandex.passport.common.core

/** What an authorization url is asked for, handed on with the request as it comes. */
class AuthorizationContext
