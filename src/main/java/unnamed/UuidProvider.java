package unnamed;

/** Gives the uuid that the library's requests name the device by. */
public interface UuidProvider {
    String getUuid() throws InterruptedException;
}
