package com.yandex.passport.sloth.command

abstract class CommandJson {
    companion object {
        @JvmField
        val commandFactory = CommandFactoryProvider()

        /**
         * block fills a fresh JSON object, which is then wrapped. Whatever block returns is ignored.
         */
        @JvmStatic
        fun buildJson(block: JsonObjectBuilder.() -> Unit): CommandResult {
            val data = JsonObjectBuilder()
            data.block()
            return CommandResult(data)
        }
    }
}
