package session

/** The session settings that SwitchLambda 12 hands its screen entry. Bare: nothing is read from them. */
class SessionConfig
