package com.yandex.passport.internal.ui.common.component

import B.m_2
import K2.x_2
import L.k
import L.w_2
import O.h0_2
import O.m0_2
import O.p_2
import a0.i_2
import a0.l_2
import com.yandex.passport.R
import sa.r1_2
import x0.C_2
import z0.h_2
import z0.n_2

object RadioIcon {
  @JvmStatic
  fun RadioButton(checked: Boolean, modifier: l_2, composer: p_2, changed: Int, defaults: Int) {
    composer.R(-1168546822)
    var dirty: Int
    if ((changed and 6) == 0) {
      dirty = (if (composer.g(checked)) 4 else 2) or changed
    } else {
      dirty = changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.h(null)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
      // An omitted modifier fills its slot without any comparison, so it never counts as changed.
      dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    var currentModifier = modifier
    // Nothing changed and the composer may skip this group
    if ((dirty and 0x93) == 146 && composer.x()) {
      composer.K()
    } else {
      if (modifierDefault != 0) {
        // The default is applied only here, inside the non-skipped branch.
        currentModifier = i_2.b
      }
      composer.P(-1468001656)
      composer.p(false)
      val measurePolicy: C_2 = m_2.e(a0.a_2.f, false)
      val keyHash = composer.P_3
      val locals: h0_2 = composer.m()
      val materialized: l_2 = a0.m_2.d(composer, currentModifier)
      val constructor: n_2 = z0.i_2.b
      composer.T()
      if (composer.O_3) {
        composer.l(constructor)
      } else {
        composer.c0()
      }
      O.d_2.Q(z0.i_2.e, composer, measurePolicy)
      O.d_2.Q(z0.i_2.d, composer, locals)
      val setKeyHash: h_2 = z0.i_2.f
      if (composer.O_3 || composer.G() != keyHash) {
        r1_2.n(keyHash, composer, keyHash, setKeyHash)
      }
      O.d_2.Q(z0.i_2.c, composer, materialized)
      // checked selects both the drawable and the tint, so the two must stay paired.
      if (checked) {
        composer.P(1780599305)
        w_2.a(x_2.E(R.drawable.passport_logout_radio_checked, composer), null, null,
          (composer.k(L.m_2.a) as k).a, composer, 48, 4)
        composer.p(false)
      } else {
        composer.P(1780832394)
        w_2.a(x_2.E(R.drawable.passport_logout_radio_normal, composer), null, null,
          (composer.k(L.m_2.a) as k).A, composer, 48, 4)
        composer.p(false)
      }
      composer.p(true)
    }
    // Registers how to recompose this group
    val scope: m0_2? = composer.r()
    if (scope != null) {
      // Gets the resolved currentModifier with the original changed and defaults.
      scope.d = RadioButtonRestart(checked, currentModifier, changed, defaults)
    }
  }
}
