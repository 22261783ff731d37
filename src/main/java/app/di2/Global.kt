/*
 * Wraps an AppComponent dependency injector in one immutable data value.
 */
package app.di2

import app.di3.AppComponent

data class Global(
    val dependencyInjector: AppComponent
)
