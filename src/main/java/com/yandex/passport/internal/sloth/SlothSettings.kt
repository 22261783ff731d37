package com.yandex.passport.internal.sloth

/**
 * The host's settings of the web sign-in (`push/ProviderFactory` kind 1 hands it to the web
 * sign-in's host holder, `sloth/dependencies/SlothDependencies`, as its URL checker). No file calls
 * a member of it ([UrlChecker] has none).
 */
internal class SlothSettings : UrlChecker
