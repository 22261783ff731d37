package com.yandex.passport.internal.config.template

/** The url templates' settings (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; nothing reads a member). */
class TemplateConfig
