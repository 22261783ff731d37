package com.yandex.passport.data.network

/** The experiments request's answer, as `data/models/ExperimentsData` keeps it (no file reads its fields). */
class ExperimentsResult
