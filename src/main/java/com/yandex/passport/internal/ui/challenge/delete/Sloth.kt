/*
 * A DeleteMode variant carrying only SlothParams, with value equality from the data class.
 */
package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.sloth.data.SlothParams

data class Sloth(val slothParams: SlothParams) : DeleteMode
