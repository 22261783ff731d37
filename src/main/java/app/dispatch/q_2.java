package app.dispatch;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The store's scratch file as a stream that the serializer can't close; the store syncs and closes
 * the file itself (l_2.b, the serializer's write, is given one).
 */
public final class q_2 extends OutputStream {
    public final FileOutputStream a;

    public q_2(FileOutputStream fileOutputStream) {
        this.a = fileOutputStream;
    }

    @Override
    public void write(int b) throws IOException {
        a.write(b);
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        a.write(bytes);
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        a.write(bytes, off, len);
    }

    @Override
    public void flush() throws IOException {
        a.flush();
    }

    @Override
    public void close() {
    }
}
