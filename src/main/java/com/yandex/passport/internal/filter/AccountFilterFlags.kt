package com.yandex.passport.internal.filter

/**
 * The account filter's flags that `badges.ServiceFactory` kind 2 hands to
 * [AccountFilterRepository]; nothing reads a member of them.
 */
class AccountFilterFlags
