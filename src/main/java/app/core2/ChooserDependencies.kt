package app.core2

/** Where an opened push (`AppDependencies`) leads; the launcher's navigator (`ExternalLinks`) is one. */
interface ChooserDependencies
