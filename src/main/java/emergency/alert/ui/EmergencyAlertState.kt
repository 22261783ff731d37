package emergency.alert.ui

import android.os.Parcelable

/** What the emergency alert on the scheme shows: nothing ([AbsentState]) or an alert ([VisibleState]). */
sealed class EmergencyAlertState : Parcelable
