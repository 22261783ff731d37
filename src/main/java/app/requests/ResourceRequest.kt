package app.requests

import app.parcel.Resource

/** A request to load [resource] (SchemeStepFunction 7 loads a scheme image's bytes for it). */
class ResourceRequest(val resource: Resource)
