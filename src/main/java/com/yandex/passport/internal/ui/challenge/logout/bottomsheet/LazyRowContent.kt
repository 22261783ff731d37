/*
 * Draws a horizontal row of member accounts, each shown as a fixed-width column with an avatar, an
 * 8 dp gap and a one-line name. The composable function takes the width and plus color directly.
 * The class of the same name stores the accounts and sizes and fills any LazyListScope when
 * invoked, so it can be handed to a LazyRow as its content.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.yandex.passport.internal.entities.MemberAccount

@Composable
internal fun LazyRowContent(items: List<MemberAccount>, spacing: Dp, plusColor: Int) = LazyRow {
    // Items are addressed only by index with no key, so reordering the list rebinds the content by
    // position rather than by account.
    items(items.size) { index ->
        val member = items[index]

        // The column is exactly as wide as the avatar, so a name longer than that is cut with an
        // ellipsis instead of widening the column.
        Column(
            modifier = Modifier.width(spacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The avatar is square, spacing by spacing, and gets the plus flag only when badges
            // holds exactly the string has_plus.
            UserAvatar(
                url = member.avatarUrl,
                plusColor = plusColor,
                isPlus = member.badges.contains("has_plus"),
                modifier = Modifier.size(spacing)
            )

            Spacer(modifier = Modifier.size(8.dp))

            // A missing public name shows as empty text.
            Text(
                text = member.publicName ?: "",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp,
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * The same row's content in the form the Java `LogoutBottomSheetKt` remembers and hands to its
 * `LazyRow` (R8 kept it as a class of this name): each account's avatar and name in a column [width] dp wide.
 */
internal class LazyRowContent(
    private val items: List<MemberAccount>,
    private val width: Float,
    private val widthPx: Int,
) : (LazyListScope) -> Unit {
    /**
     * Fills the given scope with one item per account, using the stored width in dp for both the
     * column and the avatar.
     */
    override fun invoke(scope: LazyListScope) = scope.items(items.size) { index ->
        val member = items[index]
        Column(modifier = Modifier.width(width.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            UserAvatar(member.avatarUrl, widthPx, member.badges.contains("has_plus"), Modifier.size(width.dp))
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = member.publicName ?: "",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp,
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
