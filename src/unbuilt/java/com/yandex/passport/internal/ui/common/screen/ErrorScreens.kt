package com.yandex.passport.internal.ui.common.screen

import B.N_2
import B.P_2
import B.i_2
import B.q_2
import B.s_2
import H0.C_2
import K2.x_2
import L.A0_2
import L.A_2
import L.w_2
import L.y0_2
import L.z0_2
import O.T0_2
import O.h0_2
import O.m0_2
import O.p_2
import a0.l_2
import a0.m_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.chooser.ErrorScreenRestart
import com.yandex.passport.internal.ui.common.component.ButtonLabel
import graphics.shape.F_2
import sa.r1_2
import z0.h_2
import z0.n_2

/**
 * ErrorScreen stacks a weighted spacer, ErrorWithCancel, another weighted spacer and then
 * ErrorContent, so the cancel block is centred in the space above the details.
 */
object ErrorScreens {
  /**
   * Slots of changed, three bits each from bit 1: title, message, footer, throwable, modifier,
   * onCopy (bits 16-18).
   */
  @JvmStatic
  fun ErrorContent(
    title: String?,
    message: String?,
    footer: String,
    throwable: Throwable,
    modifier: l_2,
    onCopy: (String) -> Unit,
    composer: p_2,
    changed: Int,
  ) {
    composer.R(-155821276)
    var dirty: Int
    if ((changed and 6) == 0) {
      dirty = (if (composer.f(title)) 4 else 2) or changed
    } else {
      dirty = changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.f(message)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composer.f(footer)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composer.h(throwable)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
      dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
    }
    val dirtyAll = if ((0x30000 and changed) == 0) dirty or (if (composer.h(onCopy)) 131072 else 65536) else dirty
    // Nothing changed and the composer may skip this group
    if ((0x12493 and dirtyAll) == 74898 && composer.x()) {
      composer.K()
    } else {
      val background = A_2.f(composer).I
      val padding = 16f
      // The padding is 16 on every side except the second value, 8. The outer call gets NaN and
      // 360, leaving one bound open and limiting the other to 360.
      val columnModifier: l_2 = androidx.compose.foundation.layout.b_2.l(
        androidx.compose.foundation.layout.b_2.g(
          androidx.compose.foundation.a_2.a(modifier, background, G.e_2.a(padding)),
          padding, 8f, padding, padding,
        ),
        Float.NaN, 360f,
      )
      val columnPolicy: s_2 = q_2.a(i_2.b, a0.a_2.m, composer, 0)
      val columnKeyHash = composer.P_3
      val columnLocals: h0_2 = composer.m()
      val columnMaterialized: l_2 = m_2.d(composer, columnModifier)
      val constructor: n_2 = z0.i_2.b
      composer.T()
      if (composer.O_3) {
        composer.l(constructor)
      } else {
        composer.c0()
      }
      val setMeasurePolicy: h_2 = z0.i_2.e
      O.d_2.Q(setMeasurePolicy, composer, columnPolicy)
      val setLocals: h_2 = z0.i_2.d
      O.d_2.Q(setLocals, composer, columnLocals)
      val setKeyHash: h_2 = z0.i_2.f
      if (composer.O_3 || composer.G() != columnKeyHash) {
        r1_2.n(columnKeyHash, composer, columnKeyHash, setKeyHash)
      }
      val setModifier: h_2 = z0.i_2.c
      O.d_2.Q(setModifier, composer, columnMaterialized)
      // String concatenation turns a null message into "Error(null)". The same string is displayed
      // and handed to the copy action, so the two always match.
      val errorCode = "Error(" + throwable.message + ")"
      val baseModifier: a0.i_2 = a0.i_2.b
      val rowPolicy: P_2 = N_2.a(i_2.d, a0.a_2.l, composer, 54)
      val rowKeyHash = composer.P_3
      val rowLocals: h0_2 = composer.m()
      val rowMaterialized: l_2 = m_2.d(composer, androidx.compose.foundation.layout.b_2.a)
      composer.T()
      if (composer.O_3) {
        composer.l(constructor)
      } else {
        composer.c0()
      }
      O.d_2.Q(setMeasurePolicy, composer, rowPolicy)
      O.d_2.Q(setLocals, composer, rowLocals)
      if (composer.O_3 || composer.G() != rowKeyHash) {
        r1_2.n(rowKeyHash, composer, rowKeyHash, setKeyHash)
      }
      O.d_2.Q(setModifier, composer, rowMaterialized)
      val slabText = M4.c_2.L(R.string.passport_error_slab_hint_text, composer)
      val typography: T0_2 = A0_2.a
      val slabStyle: C_2 = (composer.k(typography) as z0_2).l
      y0_2.b(slabText, null, A_2.f(composer).f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        slabStyle, composer, 0, 0, 65530)
      // A value of 4 in the title slot (bits 1-3) means the caller reported title as changed.
      val titleChanged = dirtyAll and 0xe
      // Every input of the copy action is checked, so no short-circuit here
      val copyInputsChanged = ((0x70000 and dirtyAll) == 131072) or ((dirtyAll and 0x380) == 256) or
        (titleChanged == 4) or composer.f(errorCode) or ((dirtyAll and 0x70) == 32)
      var copyAction = composer.G()
      // A new CopyErrorAction is stored only on a change or when the stored value is O.l_2.a.
      // Otherwise the earlier instance is reused.
      if (copyInputsChanged || copyAction === O.l_2.a) {
        val action = CopyErrorAction(onCopy, footer, title, errorCode, message)
        composer.Z(action)
        copyAction = action
      }
      @Suppress("UNCHECKED_CAST")
      A_2.c(copyAction as () -> Unit, null, false, null, null, ErrorScreenLambdas.copyButtonContent, composer,
        196608, 30)
      composer.p(true)
      val footerStyle: C_2 = (composer.k(typography) as z0_2).l
      y0_2.b(footer, null, A_2.f(composer).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        footerStyle, composer, (dirtyAll shr 6) and 0xe, 0, 65530)
      val spacing = 4f
      P6.b_2.d(composer, androidx.compose.foundation.layout.b_2.i(baseModifier, spacing))
      // A null title, which is the case when the package name is hidden, drops both the line and
      // its spacer.
      if (title != null) {
        composer.P(1999338811)
        val titleStyle: C_2 = (composer.k(typography) as z0_2).l
        y0_2.b(title, null, A_2.f(composer).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          titleStyle, composer, titleChanged, 0, 65530)
        P6.b_2.d(composer, androidx.compose.foundation.layout.b_2.i(baseModifier, spacing))
      } else {
        composer.P(1993514996)
      }
      composer.p(false)
      val errorStyle: C_2 = (composer.k(typography) as z0_2).l
      // errorCode is local, so its slot is 0. Only this text passes 3 as the 14th argument and
      // clears its default bit (57338).
      y0_2.b(errorCode, null, A_2.f(composer).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 3, 0, null,
        errorStyle, composer, 0, 3072, 57338)
      P6.b_2.d(composer, androidx.compose.foundation.layout.b_2.i(baseModifier, spacing))
      val messageStyle: C_2 = (composer.k(typography) as z0_2).l
      y0_2.b(message, null, A_2.f(composer).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        messageStyle, composer, (dirtyAll shr 3) and 0xe, 0, 65530)
      composer.p(true)
    }
    // Registers how to recompose this group
    val scope: m0_2? = composer.r()
    if (scope != null) {
      scope.d = ErrorContentRestart(title, message, footer, throwable, modifier, onCopy, changed)
    }
  }

  /**
   * Bits 8 and 0x10 of defaults mark title and cancelText as omitted. Omitted values are replaced
   * by string resources.
   */
  @JvmStatic
  fun ErrorWithCancel(
    isShowCancelButton: Boolean,
    onCancel: () -> Unit,
    modifier: l_2,
    title: String?,
    cancelText: String?,
    composer: p_2,
    changed: Int,
    defaults: Int,
  ) {
    composer.R(-726448797)
    var dirty: Int
    if ((changed and 6) == 0) {
      dirty = (if (composer.g(isShowCancelButton)) 4 else 2) or changed
    } else {
      dirty = changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.h(onCancel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    var titleText = title
    if ((changed and 0xc00) == 0) {
      // An omitted title is recorded as unchanged (1024) without comparing it.
      dirty = dirty or (if ((defaults and 8) == 0) (if (composer.f(title)) 2048 else 1024) else 1024)
    }
    var cancelLabel = cancelText
    if ((changed and 0x6000) == 0) {
      dirty = dirty or (if ((defaults and 0x10) == 0) (if (composer.f(cancelText)) 16384 else 8192) else 8192)
    }
    // Nothing changed and the composer may skip this group
    if ((dirty and 0x2493) == 9362 && composer.x()) {
      composer.K()
    } else {
      composer.M()
      // On this path the resource texts are not looked up again. Only their slots are cleared.
      if ((changed and 1) != 0 && !composer.w()) {
        composer.K()
        if ((defaults and 8) != 0) {
          dirty = dirty and 0x1c00.inv()
        }
        if ((defaults and 0x10) != 0) {
          dirty = dirty and 0xe000.inv()
        }
      } else {
        // Default texts for omitted arguments
        if ((defaults and 8) != 0) {
          titleText = M4.c_2.L(R.string.passport_webview_unexpected_error_text, composer)
          // Clearing 0x1c00 (the title slot, bits 10-12) keeps the resolved default from counting
          // as a caller change.
          dirty = dirty and 0x1c00.inv()
        }
        if ((defaults and 0x10) != 0) {
          cancelLabel = M4.c_2.L(R.string.passport_webview_cancel_button_text, composer)
          dirty = dirty and 0xe000.inv()
        }
      }
      composer.q()
      val alignment: a0.b_2 = a0.a_2.n
      val columnPolicy: s_2 = q_2.a(i_2.b, alignment, composer, 48)
      val keyHash = composer.P_3
      val locals: h0_2 = composer.m()
      val materialized: l_2 = m_2.d(composer, modifier)
      val constructor: n_2 = z0.i_2.b
      composer.T()
      if (composer.O_3) {
        composer.l(constructor)
      } else {
        composer.c0()
      }
      O.d_2.Q(z0.i_2.e, composer, columnPolicy)
      O.d_2.Q(z0.i_2.d, composer, locals)
      val setKeyHash: h_2 = z0.i_2.f
      if (composer.O_3 || composer.G() != keyHash) {
        r1_2.n(keyHash, composer, keyHash, setKeyHash)
      }
      O.d_2.Q(z0.i_2.c, composer, materialized)
      val icon = x_2.E(R.drawable.passport_domik_webam_unexpected_error, composer)
      val colors: T0_2 = L.m_2.a
      val tint = (composer.k(colors) as L.k).a
      w_2.a(icon, null, androidx.compose.foundation.layout.b_2.h(a0.i_2.b, 0.0f, 0.0f, 0.0f, 8f, 7), tint,
        composer, 432, 0)
      val titleStyle: C_2 = (composer.k(A0_2.a) as z0_2).k_2
      y0_2.b(titleText, null, (composer.k(colors) as L.k).a, 0L, null, null, null, 0L, null, R0.f_2(3), 0L, 0,
        false, 0, 0, null, titleStyle, composer, (dirty shr 9) and 0xe, 0, 65018)
      if (isShowCancelButton) {
        composer.P(-1667115156)
        // 32 in bits 4-6 means onCancel changed. Only then, or when nothing is stored, is the
        // wrapper rebuilt.
        val onCancelChanged = (dirty and 0x70) == 32
        var cancelAction = composer.G()
        if (onCancelChanged || cancelAction === O.l_2.a) {
          cancelAction = N2.f_2(5, onCancel)
          composer.Z(cancelAction)
        }
        @Suppress("UNCHECKED_CAST")
        A_2.e(cancelAction as () -> Unit, null, false, null, null, null, null, null,
          W.f_2.b(1984252081, ButtonLabel(cancelLabel, 2), composer),
          composer, 805306368)
      } else {
        composer.P(-1670517623)
      }
      composer.p(false)
      composer.p(true)
    }
    // Registers how to recompose this group
    val scope: m0_2? = composer.r()
    if (scope != null) {
      // Receives the resolved texts. defaults still carries the omitted bits, so they are resolved
      // again.
      scope.d = ErrorWithCancelRestart(isShowCancelButton, onCancel, modifier, titleText, cancelLabel, changed, defaults)
    }
  }

  @JvmStatic
  fun ErrorScreen(
    state: ErrorScreenState,
    onCancel: () -> Unit,
    onCopy: (String) -> Unit,
    composer: p_2,
    changed: Int,
  ) {
    composer.R(-256182684)
    var dirty: Int
    if ((changed and 6) == 0) {
      dirty = (if (composer.h(state)) 4 else 2) or changed
    } else {
      dirty = changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.h(onCancel)) 32 else 16)
    }
    val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composer.h(onCopy)) 256 else 128) else dirty
    // Nothing changed and the composer may skip this group
    if ((dirtyAll and 0x93) == 146 && composer.x()) {
      composer.K()
    } else {
      val background = (composer.k(L.m_2.a) as L.k).n
      val shape = F_2.a
      val screenModifier: l_2 = androidx.compose.foundation.layout.b_2.d(
        R8.e_2.V(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.b_2.c, background, shape)),
        16f,
      )
      val columnPolicy: s_2 = q_2.a(i_2.b, a0.a_2.m, composer, 0)
      val keyHash = composer.P_3
      val locals: h0_2 = composer.m()
      val materialized: l_2 = m_2.d(composer, screenModifier)
      val constructor: n_2 = z0.i_2.b
      composer.T()
      if (composer.O_3) {
        composer.l(constructor)
      } else {
        composer.c0()
      }
      O.d_2.Q(z0.i_2.e, composer, columnPolicy)
      O.d_2.Q(z0.i_2.d, composer, locals)
      val setKeyHash: h_2 = z0.i_2.f
      if (composer.O_3 || composer.G() != keyHash) {
        r1_2.n(keyHash, composer, keyHash, setKeyHash)
      }
      O.d_2.Q(z0.i_2.c, composer, materialized)
      val weight: Double = 1.0
      // weight is the constant 1.0, so neither check can throw.
      if (!(weight > 0.0)) {
        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
      }
      val topWeight = LayoutWeightElement(android.support.v4.media.session.a_2.O(1.0f, Float.MAX_VALUE), true)
      val fillModifier: l_2 = androidx.compose.foundation.layout.b_2.a
      P6.b_2.d(composer, fillModifier.l0(topWeight))
      val cancelAlign = HorizontalAlignElement()
      // 24 (8 | 0x10) omits title and cancelText. Masking with 0x70 forwards only onCancel's slot,
      // which sits at the same position in both functions.
      ErrorWithCancel(state.isShowCancelButton, onCancel, cancelAlign, null, null, composer, dirtyAll and 0x70, 24)
      if (!(weight > 0.0)) {
        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
      }
      P6.b_2.d(composer,
        fillModifier.l0(LayoutWeightElement(android.support.v4.media.session.a_2.O(1.0f, Float.MAX_VALUE), true)))
      // Here deviceId becomes the message and time the footer.
      val packageName = if (state.isShowPackageName) state.applicationPackageName else null
      val contentAlign = HorizontalAlignElement()
      ErrorContent(packageName, state.deviceId, state.time, state.throwable, contentAlign, onCopy, composer,
        (dirtyAll shl 9) and 0x70000)
      composer.p(true)
    }
    // Registers how to recompose this group
    val scope: m0_2? = composer.r()
    if (scope != null) {
      scope.d = ErrorScreenRestart(state, onCancel, onCopy, changed)
    }
  }
}
