/*
 * Applies EbsAction values to EbsState for an MVIKotlin store, and sorts thrown errors into
 * EbsErrorType categories. reduce never changes the state in place: it returns a copy where only
 * the fields that the action names are changed.
 */
package com.yandex.passport.internal.ui.sloth.ebs

import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.data.exceptions.BackendErrorException
import com.yandex.passport.data.exceptions.PassportException
import java.io.IOException
import org.json.JSONException
import com.arkivanov.mvikotlin.core.store.Reducer
import kotlinx.serialization.SerializationException as SerializationError

internal object EbsReducer : Reducer<EbsState, EbsAction> {

    /**
     * ChooserMarker adds one to the retry counter, so 2 becomes 3. DefaultChooserState sets it
     * back to 0, and FocusableView only sets againInitEbs to true.
     */
    override fun EbsState.reduce(action: EbsAction): EbsState {
        val state = this
        return when (action) {
            is SetEbsProcessState -> state.copy(ebsProcessState = action.newState, slothParams = action.params)
            is ChooserMarker -> state.copy(countRetryingTrackIdRequests = state.countRetryingTrackIdRequests + 1)
            is DefaultChooserState -> state.copy(countRetryingTrackIdRequests = 0)
            is WebPageArgs -> state.copy(resultCode = action.resultCode)
            is SetTrackId -> state.copy(trackId = action.trackId)
            is FocusableView -> state.copy(againInitEbs = true)
        }
    }

    /**
     * Branches are checked in order and the first match wins, so an error that fits more than one
     * listed type gets the earlier category. Any type not listed maps to UNKNOWN.
     */
    fun mapError(e: Throwable): EbsErrorType = when (e) {
        is IOException -> EbsErrorType.IOEXCEPTION
        is JSONException -> EbsErrorType.JSON_EXCEPTION
        is SerializationError -> EbsErrorType.SERIALIZATION_EXCEPTION
        is InvalidTokenException -> EbsErrorType.INVALID_TOKEN
        is BackendErrorException -> EbsErrorType.BACKEND_ERROR_EXCEPTION
        is PassportException -> EbsErrorType.FAILED_RESPONSE_EXCEPTION
        else -> EbsErrorType.UNKNOWN
    }
}
