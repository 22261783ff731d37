package app.selection

/** Why a station is marked on the scheme: the route's start (A) or finish (B), the picked station, or the user's own. */
enum class SelectionKind { A, B, PICK, USER }
