package app.parcel

/** An image resource: an Android resource id or an image of the scheme. */
abstract class Resource
