package app.scheme.camera

/** A move of the scheme's camera; [error] is what made it fail, or null. Kinds other than these may exist. */
abstract class CameraMove {
    abstract val error: Throwable?
}

/** Whether an animated move is still running or has run to its end. */
enum class MoveState { RUNNING, FINISHED }

/** A move animated over time: done once [state] is FINISHED. */
class AnimatedCameraMove(val state: MoveState, override val error: Throwable?) : CameraMove()

/** A move made at once. */
class InstantCameraMove(override val error: Throwable?) : CameraMove()

/** A move that focuses the camera on an area of the scheme. */
class FocusCameraMove(override val error: Throwable?) : CameraMove()
