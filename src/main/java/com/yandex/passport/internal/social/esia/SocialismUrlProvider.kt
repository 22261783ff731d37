package com.yandex.passport.internal.social.esia

/**
 * The provider of the social server's URL, as `EsiaBindDependencies` takes it; nothing calls a
 * member of it.
 */
class SocialismUrlProvider
