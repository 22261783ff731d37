/*
 * Draws a radio-button icon: a box centring one of two drawables, the checked one tinted with the
 * primary colour and the unchecked one with the outline colour. It opens a restart group, folds
 * argument changes into a dirty mask, skips the body when nothing changed, and on exit registers a
 * restart object with its arguments.
 */
package com.yandex.passport.internal.ui.common.component

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer as p_2
import androidx.compose.runtime.ScopeUpdateScope as m0_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier as l_2
import androidx.compose.ui.res.painterResource
import com.yandex.passport.R

object RadioIcon {
  @JvmStatic
  fun RadioButton(checked: Boolean, modifier: l_2, composer: p_2, changed: Int, defaults: Int) {
    composer.startRestartGroup(-1168546822)
    var dirty: Int
    if ((changed and 6) == 0) {
      dirty = (if (composer.changed(checked)) 4 else 2) or changed
    } else {
      dirty = changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.changedInstance(null)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    // An omitted modifier sets 0x180, which includes the 128 bit the skip test looks for, so an
    // omitted modifier never prevents skipping.
    if (modifierDefault != 0) {
      dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    // For example, an unchanged checked flag (2), slot 1 at 16 and an omitted modifier (0x180)
    // give 0x192, which masked with 0x93 is 146, so the body is skipped while the composer is
    // skipping.
    var currentModifier = modifier
    // Nothing changed and the composer may skip this group
    if ((dirty and 0x93) == 146 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (modifierDefault != 0) {
        // The omitted modifier becomes the empty Modifier, and this value, not the caller's, is
        // handed to the restart object.
        currentModifier = l_2
      }
      // The compiled Box (R8's layout calls) is the served foundation's, its Icon material3's.
      val modifierInBox = currentModifier
      composeContent(composer) {
        Box(modifierInBox, contentAlignment = Alignment.Center) {
          if (checked) {
            Icon(painterResource(R.drawable.passport_logout_radio_checked), null,
              tint = MaterialTheme.colorScheme.primary)
          } else {
            Icon(painterResource(R.drawable.passport_logout_radio_normal), null,
              tint = MaterialTheme.colorScheme.outline)
          }
        }
      }
    }
    // Registers how to recompose this group
    val scope: m0_2? = composer.endRestartGroup()
    if (scope != null) {
      @Suppress("UNCHECKED_CAST")
      scope.updateScope(ComponentAction(checked, currentModifier, changed, defaults) as (p_2, Int) -> Unit)
    }
  }
}
