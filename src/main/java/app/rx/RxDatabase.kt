package app.rx

/** The older scheme store's database wrapper over its [source]; no file reads more of it. */
class RxDatabase(val source: RxDatabaseSource)
