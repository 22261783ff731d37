package com.yandex.passport.internal.social.esia

/** An action of the ESIA binding screen, handed to its reducer. */
interface QueryHost
