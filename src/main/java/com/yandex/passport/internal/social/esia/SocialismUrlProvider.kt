package com.yandex.passport.internal.social.esia

/**
 * Written (no file holds it): the provider of the social server's URL, as `EsiaBindDependencies`
 * takes it; no file calls a member of it.
 */
class SocialismUrlProvider
