package com.yandex.passport.api

/**
 * The brand that the account chooser's header shows (`bouncer/chooser`'s `TitleOrLogo` lists its two
 * kinds).
 */
sealed interface Branding

/** A partner's brand: its logo, a drawable resource. */
data class BardoBranding(val logo: Int) : Branding

/** The library's own brand: the logo by the ui language. */
data object YandexBranding : Branding
