package com.yandex.passport.sloth

/** The page asks for a sign-in through the named social network. */
data class SocialConfiguration(val socialConfiguration: String) : SlothAction
