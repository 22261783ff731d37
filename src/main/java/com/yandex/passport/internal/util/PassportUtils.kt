package com.yandex.passport.internal.util

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout

/**
 * Through the string template, a null argument becomes the literal segment "null".
 */
fun buildProviderUri(string: String?): Uri = Uri.parse("content://com.yandex.passport.internal.provider.$string")

internal val cache = Jf.c_2(20)

fun String?.maskString(): String? {
    return this?.let {
        val builder = StringBuilder()
        // Keeps the first half, rounded down, and stars the rest: "abcde" gives "ab***". Empty
        // stays empty and null stays null.
        builder.append(it.substring(0, it.length / 2))
        for (i in 0 until it.length - builder.length) {
            builder.append('*')
        }
        builder.toString()
    }
}

/**
 * Turns off hints in all TextInputLayout inside child tree.
 */
fun View.disableTextInputHints() {
    when (this) {
        is TextInputLayout -> isHintEnabled = false
        is ViewGroup -> {
            for (i in 0 until childCount) {
                getChildAt(i).disableTextInputHints()
            }
        }
    }
}

/** The library's class whose loader reads its parcels (the screens' bundle readers name it). */
object PassportUtils
