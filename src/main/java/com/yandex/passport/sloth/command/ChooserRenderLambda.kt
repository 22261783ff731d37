package com.yandex.passport.sloth.command

import org.json.JSONObject

/**
 * A message that the web page sends: its request id (the page's answer goes back under it), the
 * command's name and the command's payload as JSON text, if any.
 */
class ChooserRenderLambda(
    @JvmField val id: String,
    @JvmField val command: String,
    @JvmField val data: String?
) {
    companion object {
        /** Reads the page's JSON message: `{"requestId": ..., "message": ..., "data": {...}}`. */
        fun parse(json: String): ChooserRenderLambda {
            val message = JSONObject(json)
            return ChooserRenderLambda(
                message.getString("requestId"),
                message.getString("message"),
                message.opt("data")?.takeUnless { it == JSONObject.NULL }?.toString()
            )
        }
    }
}
