/*
 * Holds the SlothError::value property reference under a fixed name.
 */
package com.yandex.passport.sloth

internal object SlothErrorValueReference {
    val VALUE_PROPERTY = SlothError::value
}
