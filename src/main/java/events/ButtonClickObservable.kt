package events

/**
 * The base of the sign-in library's client selectors for a master token's revocation
 * (`internal.usecase.ByAccount`: the account's own client; `ByKnownClientId`: a client id given),
 * which `RevokeMasterTokenUseCase` tells apart by type.
 */
abstract class ButtonClickObservable
