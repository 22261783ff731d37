package support

import android.content.Context
import android.graphics.Typeface
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo

/**
 * The emoji support's configuration. No emoji font ships with this build, so its loader gives an
 * empty emoji set: emoji support loads (text it processes comes back as it was) and text shows
 * with the system's own glyphs.
 */
class TextSupportConfig(context: Context) : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { callback ->
    callback.onLoaded(MetadataRepo.create(Typeface.DEFAULT))
})
