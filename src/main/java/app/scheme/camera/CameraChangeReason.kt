package app.scheme.camera

/** What moved the scheme's camera: the user's gesture or the program. */
enum class CameraChangeReason { GESTURE, PROGRAM }
