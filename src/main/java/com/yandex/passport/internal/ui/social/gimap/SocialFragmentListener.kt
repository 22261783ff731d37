package com.yandex.passport.internal.ui.social.gimap

/**
 * The listener of a mail sign-in step ([fragment]). `BaseSocialFragment` registers it with its
 * host's listener registry.
 */
class SocialFragmentListener(val fragment: BaseSocialFragment<*>)
