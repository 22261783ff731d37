package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.yandex.passport.internal.entities.MemberAccount

/**
 * Written (in no file; the logout sheet names it): the profiles the sheet logs out together, shown
 * when there are two or more: each one's public name in a row, 12dp apart.
 */
@Composable
internal fun LogoutAccountsSheet(members: List<MemberAccount>, modifier: Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        members.forEach { member ->
            Text(
                text = member.publicName ?: "",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
