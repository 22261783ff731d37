/*
 * Checks a file-backed store built by i_2.a with a UTF-8 text serializer. The first test reads the
 * empty default from a file that does not exist yet, applies an update, finds the new text on disk
 * and opens a second store on the same file to read it back. The second test seeds the file with
 * the text the serializer rejects and expects the store to hand out and write the value from the
 * fresh lambda. Each suspend call runs to completion on the test thread through runBlocking.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The store that i_2 makes: an update is written to its file, and a new store reads it back. */
public class DataStoreTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Text in UTF-8; "" where the file is missing; a file reading "bad" is corrupt. */
    private static final l_2 TEXT = new l_2() {
        @Override
        public Object c(FileInputStream inputStream, D_2 continuation) throws a_2 {
            try {
                String text = new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
                if (text.equals("bad")) {
                    throw new a_2("corrupt", null);
                }
                return text;
            } catch (a_2 e) {
                throw e;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public Object b(Object obj, q_2 target, H_2 continuation) {
            try {
                target.write(((String) obj).getBytes(StandardCharsets.UTF_8));
                target.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // Unit is the result because the write completes without suspending.
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public Object a() {
            return "";
        }
    };

    /**
     * Bridges the suspend calls into this blocking test: block gets the scope and the
     * continuation, and runBlocking returns its result.
     */
    private static Object run(Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void updateIsWrittenAndReadBack() throws Exception {
        // The store subfolder does not exist beforehand, so the later read from disk passes only
        // if the store's write creates it.
        File file = new File(folder.getRoot(), "store/value.txt");
        I_2 store = i_2.a(TEXT, null, () -> file, 2);
        assertEquals("", run((scope, c) -> FlowKt.first(store.getData(), (kotlin.coroutines.Continuation) c)));
        // Applied to the current value "", this yields "metro", which store.a must return as the
        // new value.
        Function2 append = (value, c) -> value + "metro";
        assertEquals("metro", run((scope, c) -> store.a(append, (ContinuationImpl) c)));
        assertEquals("metro", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        // A second store over the same file must read "metro" back.
        I_2 reopened = i_2.a(TEXT, null, () -> file, 2);
        assertEquals("metro", run((scope, c) -> FlowKt.first(reopened.getData(), (kotlin.coroutines.Continuation) c)));
    }

    @Test
    public void corruptFileIsReplacedByTheHandlersValue() throws Exception {
        File file = folder.newFile("value.txt");
        Files.write(file.toPath(), "bad".getBytes(StandardCharsets.UTF_8));
        kotlin.jvm.functions.Function1 fresh = e -> "fresh";
        // The second argument wraps the fresh lambda; with the file reading "bad", the store must
        // serve "fresh" and also write it to the file.
        I_2 store = i_2.a(TEXT, new v3.c_2(7, fresh), () -> file, 0);
        assertEquals("fresh", run((scope, c) -> FlowKt.first(store.getData(), (kotlin.coroutines.Continuation) c)));
        assertEquals("fresh", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
