/*
 * Draws a clickable row of bold text followed by a trailing icon. The text and the icon both
 * switch from the secondary to the primary theme color while the row is pressed. The press state
 * comes from an interaction source shared with the clickable modifier, and the default indication
 * is turned off, so the color change is the only visual press feedback.
 */
@file:JvmName("LogoutTextButtonKt")

package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.yandex.passport.R

/** Текстовая кнопка с иконкой справа, меняет цвет при нажатии */
@Composable
fun LogoutTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Remembered so the same source survives recomposition; the clickable and the pressed-state
    // collector must share this one instance, or the color would never see the press.
    val interactionSource = remember { MutableInteractionSource() }
    // Becomes true on press and false on release or cancel, and each change triggers a
    // recomposition that recolors the text and icon.
    val isPressed by interactionSource.collectIsPressedAsState()
    // Role.Button makes accessibility services announce the whole row as a button, and a null
    // indication removes the ripple.
    Row(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            role = Role.Button,
            onClick = onClick,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = if (isPressed) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // A null content description leaves the text as the only label that accessibility services
        // read for the row.
        Icon(
            painter = painterResource(R.drawable.passport_logout_delete_trailing),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = if (isPressed) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary,
        )
    }
}
