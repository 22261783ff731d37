/*
 * Wraps SlothParams as a WebCardMarker; as a data class it compares equal by the params it holds.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.sloth.data.SlothParams

internal data class SetSlothParams(val slothParams: SlothParams) : WebCardMarker
