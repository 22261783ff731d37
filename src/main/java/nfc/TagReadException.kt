package nfc

import java.io.IOException

/**
 * Written (in no file; the NFC read log, `app.dispatch.FunctionReferenceAdapter` 8, tells it from
 * other read errors): the tag answered but refused to be read (e.g. a sector that refuses the key).
 */
class TagReadException(message: String) : IOException(message)
