package unnamed;

/** What the older application class hands the activity injector (no file reads any member of it). */
public interface InjectorConfig {
}
