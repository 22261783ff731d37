package app.nfc3

/** A tag technology's entry in the card reader's table: which reader it takes ([kind]). */
internal class ItemCreator(val kind: Int)
