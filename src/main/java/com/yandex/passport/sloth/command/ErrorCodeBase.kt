package com.yandex.passport.sloth.command

/** An error a command answers with, named by its code. */
open class ErrorCodeBase(val code: String) {
    override fun toString(): String = code
}
