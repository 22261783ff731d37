package com.yandex.passport.internal.ui.social.gimap

/**
 * Written (in no file; `BaseSocialFragment` registers it with its host's listener registry): the
 * listener of a mail sign-in step ([fragment]).
 */
class SocialFragmentListener(val fragment: BaseSocialFragment<*>)
