/*
 * Three shared delete UI states with no fields. equals is not overridden, so they differ only by
 * identity and must be compared with ==.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteForeverUiState {

    public static final DeleteForeverUiState idle = new DeleteForeverUiState();
    public static final DeleteForeverUiState loading = new DeleteForeverUiState();
    public static final DeleteForeverUiState done = new DeleteForeverUiState();
}
