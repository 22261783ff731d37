package keys

/**
 * The base of the sign-in library's account keys (`internal.usecase.AccountKey`, by account;
 * `internal.usecase.AccountUid`, by uid): each key compares as a data class of what it wraps.
 */
abstract class KeyBase
