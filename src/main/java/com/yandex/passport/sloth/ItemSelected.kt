package com.yandex.passport.sloth

/** The page picked an item (an account of its list), as it named it. */
data class ItemSelected(val item: String) : SlothAction
