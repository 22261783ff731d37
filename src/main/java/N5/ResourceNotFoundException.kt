package N5

/** A scheme image that the scheme's resources don't hold (ui.DelegatingFunction fails its load with it). */
class ResourceNotFoundException : Exception()
