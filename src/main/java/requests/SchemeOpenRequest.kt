package requests

/** The request a scheme is opened with (`advert.SchemeStepFunction` 5 hands it on); its fields are not in the project. */
class SchemeOpenRequest
