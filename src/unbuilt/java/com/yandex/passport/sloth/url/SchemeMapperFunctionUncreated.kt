// The kotlinx.serialization serializer lookup that R8 merged into
// com.yandex.passport.sloth.url.SchemeMapperFunction (every selector that the class's own mappings
// leave: a class's serializer, else a polymorphic one where the platform supports it). It is
// that library's own code (kotlinx.serialization.SerializersKt), served as a dependency, so this
// second copy stays out of the build (README, "Files out of the build").
package com.yandex.passport.sloth.url

import app.parcel.reader.Utils
import serialization.PolymorphicTypeSerializer
import platform.PlatformChecks
import types.ClassDescriptor

internal fun uncreatedMapping(selector: Int, input: Any?): Any? {
        when (selector) {
            else -> {
                // Handles every selector above 28 and any negative one. A serializer found
                // directly takes precedence; otherwise a polymorphic one is used when supported,
                // else null.
                val classDescriptor = input as ClassDescriptor
                val serializer = Utils.serializerOrNull(classDescriptor)
                if (serializer != null) {
                    return serializer
                }
                return if (PlatformChecks.supportsPolymorphism(classDescriptor)) {
                    PolymorphicTypeSerializer(classDescriptor)
                } else {
                    null
                }
            }
        }
}
