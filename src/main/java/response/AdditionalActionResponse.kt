package response

/**
 * The backend's answer to an extra step asked for after a sign-in; carried along with the login's
 * result (entities/LoginResult, the bouncer's Success) and read by no file.
 */
class AdditionalActionResponse
