package com.yandex.passport.api

/** A person's gender in their profile, carried in parcels by name; its values come with the callers that name them. */
enum class Gender
