package com.yandex.passport.internal.ui.common.component

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.yandex.passport.R

/**
 * The sign-in screens' radio mark, checked or not (the account chooser's rows show it, `RadioIcon`
 * is its compiled form). [onClick] is null where the row takes the tap.
 */
@Composable
internal fun PassportRadioButton(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier = Modifier) {
    // The checked and the normal mark each have their own drawable and tint, as RadioIcon pairs them.
    Icon(
        painter = painterResource(if (selected) R.drawable.passport_logout_radio_checked else R.drawable.passport_logout_radio_normal),
        contentDescription = null,
        modifier = if (onClick == null) modifier else modifier.clickable(onClick = onClick),
        tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
    )
}
