package com.yandex.passport.internal.config.template

import app.dispatch.D_2
import app.dispatch.H_2
import app.dispatch.l_2
import app.dispatch.q_2
import java.io.FileInputStream

/**
 * [TemplateConfig] holds no field, so its file holds nothing; each read gives a config (the
 * template config's data store, `badges/CoreProviderFactory` kind 18, is made with it).
 */
object TemplateConfigSerializer : l_2 {
    override fun a(): Any = TemplateConfig()

    override fun c(inputStream: FileInputStream, continuation: D_2): Any = TemplateConfig()

    override fun b(obj: Any?, target: q_2, continuation: H_2): Any = Unit
}
