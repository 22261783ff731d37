package com.yandex.passport.sloth

/**
 * The web sign-in session's environment object (held by no file; written from its users: the
 * session graph's provider makes a new one per request and reads no member of it).
 */
class SlothEnvironment
