package com.yandex.passport.internal.properties

/**
 * The look the bouncer's screens take (the bouncer renderer's graph hands it in,
 * `push/LoginProviderFactory`): their progress ([progressProperties]) and the request's
 * [passportProperties] (theme, back button, the error screen's support details).
 */
internal class BouncerProperties(
    val progressProperties: ProgressProperties,
    val passportProperties: PassportProperties,
)
