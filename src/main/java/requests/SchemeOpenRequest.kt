package requests

/** The request a scheme is opened with (`advert.SchemeStepFunction` 5 hands it on); its fields are in no file. */
class SchemeOpenRequest
