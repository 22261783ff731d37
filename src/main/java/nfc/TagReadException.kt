package nfc

import java.io.IOException

/**
 * The tag answered but refused to be read (e.g. a sector that refuses the key); the NFC read log,
 * `app.dispatch.FunctionReferenceAdapter` 8, tells it from other read errors.
 */
class TagReadException(message: String) : IOException(message)
