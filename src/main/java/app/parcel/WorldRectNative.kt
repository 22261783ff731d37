package app.parcel

import com.yandex.metrokit.geometry.Box

/** A rect in the scheme's world coordinates, held by its native box; RectPointProvider reads its corners. */
internal class WorldRectNative(val rect: Box)
