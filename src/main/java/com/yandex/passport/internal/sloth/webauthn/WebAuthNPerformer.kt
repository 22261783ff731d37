package com.yandex.passport.internal.sloth.webauthn

import com.yandex.passport.internal.flags.FlagRepository

/**
 * The web sign-in's WebAuthN performer over the library's flags (`di/module/SlothNetworkProvider`
 * kind 3 makes it where the platform's credential API is there). No
 * caller reads a member: making a key takes the platform's FIDO2 client, which is not here.
 */
class WebAuthNPerformer(val flagRepository: FlagRepository)
