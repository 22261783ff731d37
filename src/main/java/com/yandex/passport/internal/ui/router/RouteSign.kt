package com.yandex.passport.internal.ui.router

/**
 * A route of the router, as the diary's `report/diary/TypeRoadSign` wraps one (signs compare by
 * identity). No caller reads a member of it, nor makes one yet.
 */
class RouteSign
