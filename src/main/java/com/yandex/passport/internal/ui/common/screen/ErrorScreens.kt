/*
 * Builds a full-screen error view. ErrorScreen stacks an icon, a title and an optional cancel
 * button (ErrorWithCancel) between two equal flexible spacers, and below them a card
 * (ErrorContent) with a hint, a copy button and the time, package name, error code and device id
 * lines. All three functions open a restart group and fold their arguments' change state into a
 * dirty mask of three bits per parameter. They skip the body when every slot reads unchanged and
 * register a restart on exit. ErrorScreen forwards its own bits for onCancel and onCopy into the
 * child calls, and click handlers are kept in remembered composer slots so they stay stable
 * between compositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.yandex.passport.internal.ui.common.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as p_2
import androidx.compose.runtime.ScopeUpdateScope as m0_2
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier as l_2
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle as C_2
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.yandex.passport.R
import com.yandex.passport.internal.ui.common.component.ButtonLabel
import com.yandex.passport.internal.ui.common.component.composeContent
import com.yandex.passport.internal.ui.common.screen.ShareTextAction as CopyErrorAction
import R8.e_2 as R8e

object ErrorScreens {
  /**
   * Renders the copyable error card. The footer comes first, then the title only if it is
   * non-null, then the error code capped at three lines, then the message with null shown as
   * empty. The copy button's click handler is a CopyErrorAction built from onCopy, footer, title,
   * error code and message, so the copied text is assembled from exactly the strings shown.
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
    composer.startRestartGroup(-155821276)
    var dirty: Int
    if ((changed and 6) == 0) {
      dirty = (if (composer.changed(title)) 4 else 2) or changed
    } else {
      dirty = changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.changed(message)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composer.changed(footer)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composer.changedInstance(throwable)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
      dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
    }
    // onCopy sits in slot 5 (bits 16 to 18): 65536 means the same instance as last time and 131072
    // a new one. In the skip test, 0x12493 picks the force bit plus the unchanged bit of all six
    // slots, so it equals 74898 only when every argument is reported unchanged and no forced
    // recomposition is requested.
    val dirtyAll = if ((0x30000 and changed) == 0) dirty or (if (composer.changedInstance(onCopy)) 131072 else 65536) else dirty
    // Nothing changed and the composer may skip this group
    if ((0x12493 and dirtyAll) == 74898 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // String concatenation renders a null message as the text null. For example, a throwable
      // with message timeout gives Error(timeout), and one without a message gives Error(null).
      val errorCode = "Error(" + throwable.message + ")"
      // Title is slot 0, so a value of 4 in these bits means the caller's title differs from the
      // last composition.
      val titleChanged = dirtyAll and 0xe
      // Every input of the copy action is checked, so no short-circuit here
      val copyInputsChanged = ((0x70000 and dirtyAll) == 131072) or ((dirtyAll and 0x380) == 256) or
        (titleChanged == 4) or composer.changed(errorCode) or ((dirtyAll and 0x70) == 32)
      // rememberedValue reads the next slot of this group in order, so this read and the write
      // below must keep their position relative to the composer.changed(errorCode) call above.
      var copyAction = composer.rememberedValue()
      // A new CopyErrorAction is stored only on a change or when the stored value is Composer.Empty.
      // Otherwise the earlier instance is reused.
      if (copyInputsChanged || copyAction === Composer.Empty) {
        val action = CopyErrorAction(onCopy, footer, title, errorCode, message)
        composer.updateRememberedValue(action)
        copyAction = action
      }
      // The compiled Column and Row (R8's layout calls) are the served foundation's, the texts and
      // the copy button material3's.
      composeContent(composer) {
        val background = MaterialTheme.colorScheme.surfaceContainerLowest
        val padding = 16f
        // The card has rounded 16 dp corners on the lowest surface colour, 16 dp padding at start,
        // end and bottom but 8 dp on top, and a width capped at 360 dp. Float.NaN.dp is an
        // unspecified minimum, so there is no lower width bound.
        val columnModifier: l_2 = modifier
          .background(background, RoundedCornerShape(padding.dp))
          .padding(padding.dp, 8f.dp, padding.dp, padding.dp)
          .widthIn(Float.NaN.dp, 360f.dp)
        Column(columnModifier) {
          // In the header row the hint is pushed to the start and the copy button to the end, both
          // centred vertically.
          Row(l_2.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            val slabStyle: C_2 = MaterialTheme.typography.bodySmall
            Text(LocalContext.current.getString(R.string.passport_error_slab_hint_text),
              color = MaterialTheme.colorScheme.secondary, style = slabStyle)
            // The remembered CopyErrorAction is the button's click handler, and the icon comes
            // from ScreenDefaults.content.
            @Suppress("UNCHECKED_CAST")
            IconButton(copyAction as () -> Unit, content = ScreenDefaults.content as (@Composable () -> Unit))
          }
          val footerStyle: C_2 = MaterialTheme.typography.bodySmall
          // In the layout built by ErrorScreen, footer carries the state's time, title the package
          // name and message the device id.
          Text(footer, color = MaterialTheme.colorScheme.primary, style = footerStyle)
          val spacing = 4f
          Spacer(l_2.height(spacing.dp))
          // A null title drops both its line and its spacer, so no empty gap is left. ErrorScreen
          // passes null here whenever isShowPackageName is false.
          if (title != null) {
            val titleStyle: C_2 = MaterialTheme.typography.bodySmall
            Text(title, color = MaterialTheme.colorScheme.primary, style = titleStyle)
            Spacer(l_2.height(spacing.dp))
          }
          val errorStyle: C_2 = MaterialTheme.typography.bodySmall
          Text(errorCode, color = MaterialTheme.colorScheme.primary, maxLines = 3, style = errorStyle)
          Spacer(l_2.height(spacing.dp))
          val messageStyle: C_2 = MaterialTheme.typography.bodySmall
          Text(message.orEmpty(), color = MaterialTheme.colorScheme.primary, style = messageStyle)
        }
      }
    }
    // Registers how to recompose this group
    val scope: m0_2? = composer.endRestartGroup()
    // The restart object receives the caller's original changed flags, not dirtyAll, so a rerun
    // again asks the composer about every slot the caller left at zero.
    if (scope != null) {
      @Suppress("UNCHECKED_CAST")
      scope.updateScope(SlothScreenAction(title, message, footer, throwable, modifier, onCopy, changed) as (p_2, Int) -> Unit)
    }
  }

  /**
   * Shows the error icon and a centred title, and, when isShowCancelButton is true, a text button
   * whose click handler is built from onCancel. Bits 8 and 0x10 of defaults mark title and
   * cancelText as omitted. Their texts are then loaded from string resources inside the defaults
   * group, and the resolved texts are what the restart object carries.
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
    composer.startRestartGroup(-726448797)
    var dirty: Int
    if ((changed and 6) == 0) {
      dirty = (if (composer.changed(isShowCancelButton)) 4 else 2) or changed
    } else {
      dirty = changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.changedInstance(onCancel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    var titleText = title
    if ((changed and 0xc00) == 0) {
      // An omitted title is counted as unchanged (1024) without asking the composer, because its
      // value comes from resources rather than the caller. cancelText follows the same rule with
      // 8192 in its slot.
      dirty = dirty or (if ((defaults and 8) == 0) (if (composer.changed(title)) 2048 else 1024) else 1024)
    }
    var cancelLabel = cancelText
    if ((changed and 0x6000) == 0) {
      dirty = dirty or (if ((defaults and 0x10) == 0) (if (composer.changed(cancelText)) 16384 else 8192) else 8192)
    }
    // Nothing changed and the composer may skip this group
    if ((dirty and 0x2493) == 9362 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      composer.startDefaults()
      // When bit 0 of changed is set and defaults are not invalid, the defaults group is skipped
      // and the title and cancel text are kept as passed in. Only the dirty bits of the omitted
      // parameters are cleared.
      if ((changed and 1) != 0 && !composer.defaultsInvalid) {
        composer.skipToGroupEnd()
        if ((defaults and 8) != 0) {
          dirty = dirty and 0x1c00.inv()
        }
        if ((defaults and 0x10) != 0) {
          dirty = dirty and 0xe000.inv()
        }
      } else {
        // Default texts for omitted arguments
        if ((defaults and 8) != 0) {
          titleText = composer.consume(LocalContext).getString(R.string.passport_webview_unexpected_error_text)
          dirty = dirty and 0x1c00.inv()
        }
        if ((defaults and 0x10) != 0) {
          cancelLabel = composer.consume(LocalContext).getString(R.string.passport_webview_cancel_button_text)
          dirty = dirty and 0xe000.inv()
        }
      }
      composer.endDefaults()
      // The compiled Column (R8's layout calls) is the served foundation's, its icon, title and
      // cancel button material3's.
      val cancelLabelText = cancelLabel
      val titleLine = titleText
      composeContent(composer) {
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
          val icon = painterResource(R.drawable.passport_domik_webam_unexpected_error)
          val tint = MaterialTheme.colorScheme.primary
          Icon(icon, null, l_2.padding(bottom = 8f.dp), tint)
          val titleStyle: C_2 = MaterialTheme.typography.bodyMedium
          Text(titleLine.orEmpty(), color = MaterialTheme.colorScheme.primary, textAlign = TextAlign.Center,
            style = titleStyle)
          if (isShowCancelButton) {
            // onCancel is slot 1, so 32 means a new onCancel instance and the stored handler is
            // rebuilt. Otherwise the handler stored in the composer is reused, and the button
            // keeps the same click lambda.
            val onCancelChanged = (dirty and 0x70) == 32
            var cancelAction = composer.rememberedValue()
            if (onCancelChanged || cancelAction === Composer.Empty) {
              cancelAction = N2.f_2(5, onCancel)
              composer.updateRememberedValue(cancelAction)
            }
            // ButtonLabel variant 2 draws the label in bodyMedium with the secondary colour, and a
            // null cancelLabelText shows as empty.
            @Suppress("UNCHECKED_CAST")
            TextButton(cancelAction as () -> Unit) { ButtonLabel(cancelLabelText, 2)(this, currentComposer, 0) }
          }
        }
      }
    }
    // Registers how to recompose this group
    val scope: m0_2? = composer.endRestartGroup()
    // The restart object gets titleText and cancelLabel after defaults were resolved, together
    // with the original changed and defaults.
    if (scope != null) {
      @Suppress("UNCHECKED_CAST")
      scope.updateScope(ErrorScreenAction(isShowCancelButton, onCancel, modifier, titleText, cancelLabel, changed, defaults) as (p_2, Int) -> Unit)
    }
  }

  /**
   * Lays out the whole error screen from state and the two callbacks. Its slots are state at bits
   * 1 to 3, onCancel at 4 to 6 and onCopy at 7 to 9, and the matching bits are passed down, so the
   * children need not ask the composer about those callbacks again.
   */
  @JvmStatic
  fun ErrorScreen(
    state: ErrorScreenState,
    onCancel: () -> Unit,
    onCopy: (String) -> Unit,
    composer: p_2,
    changed: Int,
  ) {
    composer.startRestartGroup(-256182684)
    var dirty: Int
    if ((changed and 6) == 0) {
      dirty = (if (composer.changedInstance(state)) 4 else 2) or changed
    } else {
      dirty = changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.changedInstance(onCancel)) 32 else 16)
    }
    val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onCopy)) 256 else 128) else dirty
    // Nothing changed and the composer may skip this group
    if ((dirtyAll and 0x93) == 146 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The compiled Column (R8's layout calls) is the served foundation's; R8.e_2.V keeps it clear
      // of the system bars.
      composeContent(composer) {
        val background = MaterialTheme.colorScheme.background
        val shape = RectangleShape
        // Fills the screen with the background colour on a rectangle and adds 16 dp of inner
        // padding.
        val screenModifier: l_2 = R8e.V(l_2.fillMaxSize().background(background, shape)).padding(16f.dp)
        Column(screenModifier) {
          val weight: Double = 1.0
          if (!(weight > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
          }
          val fillModifier: l_2 = l_2.fillMaxWidth()
          // The two weight-1 spacers split the free height equally, so the icon block sits centred
          // in the space above the error card, and the card ends at the bottom of the padded area.
          Spacer(fillModifier.weight(1.0f))
          val cancelAlign = l_2.align(Alignment.CenterHorizontally)
          // dirtyAll and 0x70 passes onCancel's bits unchanged, since onCancel is slot 1 in both
          // functions. Defaults 24 (8 plus 16) mark title and cancelText as omitted, so both come
          // from resources.
          ErrorWithCancel(state.isShowCancelButton, onCancel, cancelAlign, null, null, currentComposer, dirtyAll and 0x70, 24)
          if (!(weight > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
          }
          Spacer(fillModifier.weight(1.0f))
          // The package name reaches ErrorContent only when isShowPackageName is set. Otherwise
          // the title is null and that line is left out.
          val packageName = if (state.isShowPackageName) state.applicationPackageName else null
          val contentAlign = l_2.align(Alignment.CenterHorizontally)
          // Shifting by 9 moves onCopy's bits from slot 2 to ErrorContent's slot 5, so 256 becomes
          // 131072 and 128 becomes 65536. All other slots are passed as zero, so ErrorContent
          // checks them itself.
          ErrorContent(packageName, state.deviceId, state.time, state.throwable, contentAlign, onCopy, currentComposer,
            (dirtyAll shl 9) and 0x70000)
        }
      }
    }
    // Registers how to recompose this group
    val scope: m0_2? = composer.endRestartGroup()
    // The rerun calls ErrorScreen again with the same arguments and with bit 0 of changed set.
    if (scope != null) {
      // The restart lambda, bouncer/chooser's BadgeLayoutSetup kind 2, is out of the
      // build (another part's): the same call, made here.
      scope.updateScope { c, _ -> ErrorScreen(state, onCancel, onCopy, c, changed or 1) }
    }
  }
}
