/*
 * Passes the host's updated properties as one argument encoded by
 * UpdateablePropertiesType.INSTANCE, and expects nothing back through the unit codec.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.properties.UpdateableProperties

/** The host's new properties; nothing comes back (`UpdatedPropertiesReportPerformer` reads it). */
internal class UpdatePropertiesMethod(properties: UpdateableProperties) : BaseMethod(MethodKind.UpdateProperties) {

    val propertiesArgument = HandlerArgument<UpdateableProperties>(UpdateablePropertiesType.INSTANCE, properties)

    override fun getArguments(): List<HandlerArgument<*>> = listOf(propertiesArgument)

    override fun getResultHandler(): BundleCodec = CodecHolder.UNIT
}
