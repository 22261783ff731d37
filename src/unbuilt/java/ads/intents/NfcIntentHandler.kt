package ads.intents

import navigation.Navigator

/**
 * Holds only the navigator; no handling methods are declared here.
 */
public class NfcIntentHandler public constructor(public val navigator: Navigator)
