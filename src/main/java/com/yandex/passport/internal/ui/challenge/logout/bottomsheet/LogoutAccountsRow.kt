package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/*
 * Plain forms, taking dp as Float, of the Compose calls the Java `LogoutBottomSheetKt` makes:
 * Compose's own take `Dp`, whose JVM names are mangled and can't be called from Java.
 */

fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** The row's items [space] dp apart, centred when they don't fill it (R8's `Spacing(2, 1)`, a guess). */
fun spacedBy(space: Float): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, Alignment.CenterHorizontally)

/** Compose's `LazyRow` with the Java's given arguments; the rest keep their defaults. */
@Composable
fun AccountsLazyRow(
    modifier: Modifier,
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.Horizontal,
    content: (LazyListScope) -> Unit,
) = LazyRow(modifier, contentPadding = contentPadding, horizontalArrangement = horizontalArrangement, content = content)
