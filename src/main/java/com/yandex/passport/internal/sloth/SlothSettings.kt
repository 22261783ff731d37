package com.yandex.passport.internal.sloth

/**
 * Written (in no file; `push/ProviderFactory` kind 1 hands it to the web sign-in's host holder,
 * `sloth/dependencies/SlothDependencies`, as its URL checker): the host's settings of the web
 * sign-in. No file calls a member of it ([UrlChecker] has none).
 */
internal class SlothSettings : UrlChecker
