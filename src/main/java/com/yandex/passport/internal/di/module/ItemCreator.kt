package com.yandex.passport.internal.di.module

/**
 * The process component's module of its common dependencies, which `CommonDependencyProvider`
 * holds; it reads no member of it.
 */
class ItemCreator
