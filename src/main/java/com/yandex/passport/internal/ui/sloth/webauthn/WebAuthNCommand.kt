package com.yandex.passport.internal.ui.sloth.webauthn

/** What the web-authn registration store's executor hands its reducer: the session's params, the activity's result. */
internal sealed interface WebAuthNCommand
