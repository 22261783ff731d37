/*
 * Holds only the external navigator, exposed as a public property.
 */
package ads.intents

import app.external.ExternalNavigator

public class NfcIntentHandler public constructor(public val navigator: ExternalNavigator)
