package model

/** A class as the descriptor filters (app.filter.descriptors) see it; they read nothing of it. */
interface ClassDescriptor
