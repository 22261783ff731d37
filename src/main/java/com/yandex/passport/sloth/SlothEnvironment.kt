package com.yandex.passport.sloth

/**
 * The web sign-in session's environment object (the session graph's provider makes a new one per
 * request and reads no member of it).
 */
class SlothEnvironment
