package com.yandex.passport.internal.sloth

/** Checks the URLs the sloth web view is about to open (the host's web URL checker); UrlNavigator takes it. */
interface UrlChecker
