/*
 * Loads a member's avatar asynchronously. The image request shows a placeholder while loading,
 * crossfades in, and applies AvatarTransformation with the plus flag and color.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.roundabout.avatar.AvatarTransformation
import utils.avatarUrlPrefix

@Composable
internal fun UserAvatar(
    url: String?,
    plusColor: Int,
    isPlus: Boolean,
    modifier: Modifier
) {
    val context = LocalContext.current

    // Cache key is the context-specific prefix followed by the avatar url
    val cacheKey = remember(url, context) { context.avatarUrlPrefix() + (url ?: "") }

    // The request is rebuilt on every recomposition; only the cache key is remembered, keyed on
    // url and context, and the disk and memory caches share that key.
    val request = ImageRequest.Builder(context)
        .data(url)
        .diskCacheKey(cacheKey)
        .memoryCacheKey(cacheKey)
        .crossfade(true)
        .placeholder(R.drawable.passport_icon_user_unknown)
        .transformations(AvatarTransformation(isPlus, plusColor))
        .build()

    // A null description leaves the image out of accessibility announcements.
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier
    )
}
