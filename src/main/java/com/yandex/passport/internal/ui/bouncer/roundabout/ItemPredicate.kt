package com.yandex.passport.internal.ui.bouncer.roundabout

/** The kinds of the roundabout's items, one slab each (the merged factory `com/yandex/passport/data/network/DependencyFactory` names them). */
enum class ItemPredicate { IS_ACCOUNTS_LIST, IS_FLAG_ITEM, IS_ORGANIZATION, IS_ACCOUNT, IS_NEW_ACCOUNT }
