package com.yandex.passport.sloth.data

import com.yandex.passport.common.core.Uid

/** A named web action [name] with its [data], at [url]. */
internal data class SlothAction(
    val name: String,
    val data: SlothParcelableData,
    val url: String,
    override val uid: Uid,
    val theme: SlothDataEnum,
    val targetFilter: Int,
    /** A picture push's sign-in track, picture variant and ui language (its fallback page, `UrlUseCaseDependencies`). */
    val trackId: String? = null,
    val variant: String? = null,
    val language: String? = null,
) : SlothStateData(ActionType.Action) {
    override val state get() = theme
}
