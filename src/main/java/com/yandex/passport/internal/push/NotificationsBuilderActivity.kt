/*
 * Abstract AppCompatActivity base with no members that suppresses the UseKtx lint check.
 */
package com.yandex.passport.internal.push

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity as j_2

@SuppressLint("UseKtx")
abstract class NotificationsBuilderActivity : j_2()
