package com.yandex.passport.internal.ui.domik

import androidx.appcompat.app.AppCompatActivity

/**
 * Written (no file holds it): the host of the domik (login and registration) screens, whose
 * dependencies (`di/DomikDependencies`) it hands on with the login properties and its router; its
 * steps read their graph from [component].
 */
class DomikActivity : AppCompatActivity() {

    internal lateinit var component: DomikComponent
}
