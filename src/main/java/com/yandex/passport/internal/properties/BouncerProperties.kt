package com.yandex.passport.internal.properties

/**
 * Written (in no file; the bouncer renderer's graph hands it in, `push/LoginProviderFactory`): the look
 * the bouncer's screens take: their progress ([progressProperties]) and the request's
 * [passportProperties] (theme, back button, the error screen's support details).
 */
internal class BouncerProperties(
    val progressProperties: ProgressProperties,
    val passportProperties: PassportProperties,
)
