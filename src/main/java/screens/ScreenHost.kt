package screens

/** The host that SwitchLambda 12's constructor takes and does not keep. Bare. */
class ScreenHost
