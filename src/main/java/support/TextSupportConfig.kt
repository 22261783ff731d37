package support

import android.content.Context
import androidx.emoji2.text.EmojiCompat

/**
 * The emoji support's configuration. No emoji font ships with this build, so its loader reports
 * that there is none: emoji support ends in its failed state and text shows with the system's
 * own glyphs.
 */
class TextSupportConfig(context: Context) : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { callback ->
    callback.onFailed(IllegalStateException("no emoji font in this build (${context.packageName})"))
})
