package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import com.yandex.passport.internal.entities.MemberAccount
import com.yandex.passport.internal.ui.bouncer.roundabout.SwitchLambda

/**
 * Written (in no file; the logout sheet names it; `LogoutBottomSheetKt` is a compiled copy whose Compose
 * calls are R8 names): the profiles the sheet logs out together, shown when there are two or more:
 * the first commit's `LazyRowContent` (each one's avatar and name; 96dp wide for two, 72dp for more),
 * 24dp in from the sides, read out as one item that names them all (`SwitchLambda` kind 4).
 */
@Composable
internal fun LogoutAccountsSheet(members: List<MemberAccount>, modifier: Modifier) {
    val context = LocalContext.current
    val description = remember(context, members) { SwitchLambda(context, 4, members) }
    Box(
        modifier.fillMaxWidth().clearAndSetSemantics { description(this) }.padding(horizontal = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
        val width = if (members.size <= 2) 96.dp else 72.dp
        LazyRowContent(members, width, with(LocalDensity.current) { width.roundToPx() })
    }
}
