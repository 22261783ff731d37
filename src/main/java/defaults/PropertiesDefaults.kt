package defaults

/** The defaults slot of the host's sign-in properties builder; the host sets it and nothing reads a value from it. */
class PropertiesDefaults
