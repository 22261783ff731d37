package app.items2

/**
 * The group that a NamedItem is filed under (its owner); no file reads more of it.
 */
class ItemGroup
