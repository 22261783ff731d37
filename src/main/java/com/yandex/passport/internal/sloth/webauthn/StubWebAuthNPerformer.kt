package com.yandex.passport.internal.sloth.webauthn

/**
 * The WebAuthN performer that performs nothing (`di/module/SlothNetworkProvider` kind 3 makes it
 * where the platform's credential API is missing). No caller reads a member.
 */
class StubWebAuthNPerformer
