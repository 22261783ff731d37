package com.yandex.passport.internal.filter

/**
 * Written (in no file): the account filter's flags that `badges.ServiceFactory` kind 2 hands to
 * [AccountFilterRepository]; no file reads a member of them.
 */
class AccountFilterFlags
