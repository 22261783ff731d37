package ids;

/** Where the library's device ids come from. */
public interface IdsSource {
    String getDeviceId();

    String getUuid();
}
