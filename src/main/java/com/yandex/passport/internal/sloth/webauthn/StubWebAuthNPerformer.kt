package com.yandex.passport.internal.sloth.webauthn

/**
 * Written (no file holds it; `di/module/SlothNetworkProvider` kind 3 makes it where the platform's
 * credential API is missing): the WebAuthN performer that performs nothing. No caller reads a member.
 */
class StubWebAuthNPerformer
