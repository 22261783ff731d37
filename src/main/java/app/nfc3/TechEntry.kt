/*
 * Pairs a tech name with an optional MifareAuthenticator, which may be null.
 */
package app.nfc3

import app.nfc.MifareAuthenticator

internal class TechEntry ( val tagInfo: MifareAuthenticator?, val tech:String )
