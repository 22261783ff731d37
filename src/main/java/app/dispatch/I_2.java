/*
 * Keeps one value in one file and hands it out as a flow of states. The held state starts as
 * K_2.a; a read message runs d, which reads the file through h and g, lets the init tasks change
 * the value, and then holds it as a c_2 with its hash. Every other message is an update: b waits
 * for a read if none is held, runs the transform through i in the caller's context, and completes
 * the caller's ack. A changed value goes through j, which writes a scratch file, syncs it and
 * renames it over the file, before it becomes the held state.
 */
package app.dispatch;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * A data store kept in one file (the frames B_2 ... y_2 and i_2, the factory, name it). Its state
 * (J_2) is read once, then held; updates run one at a time on an actor in the store's scope, and
 * each new value is written to a scratch file that then replaces the file. The suspending steps
 * take their frames as the frames call them back.
 */
public final class I_2 implements h_2 {
    /**
     * Returned by a step that has not finished; each step passes it up as is, and its frame
     * resumes the step later with the result stored in the frame.
     */
    private static final Object SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private final Function0 produceFile;
    private final l_2 serializer;
    /**
     * Given the a_2 that a read throws, returns the value that replaces the file's contents
     * (hSteps).
     */
    private final b_2 corruptionHandler;
    /**
     * Run by d after the first read; set to null once all have run, so a later read runs none,
     * while a read that fails before that keeps them for its retry.
     */
    private List initTasks;
    private File file;
    /**
     * Both message handlers branch on this state's class; d moves it from K_2.a or a k to a c_2,
     * and e and f move it to a new k on a failed read.
     */
    final MutableStateFlow state = StateFlowKt.MutableStateFlow(K_2.a);
    final StoreActor actor;
    private final Flow data;

    public I_2(Function0 produceFile, l_2 serializer, List initTasks, b_2 corruptionHandler, CoroutineScope scope) {
        this.produceFile = produceFile;
        this.serializer = serializer;
        this.initTasks = initTasks;
        this.corruptionHandler = corruptionHandler;
        // Messages of class n_2 are reads (a); all others go to b, which takes them as
        // UpdateMessage.
        this.actor = new StoreActor(scope, (message, continuation) -> message instanceof n_2
                ? a((n_2) message, (Continuation) continuation)
                : b(this, message, (Continuation) continuation));
        this.data = StoreActor.dataOf(this);
    }

    @Override
    public Flow getData() {
        return data;
    }

    /** Updates the value: the transform runs on the actor, and its result is returned once written. */
    @Override
    public Object a(Function2 transform, ContinuationImpl continuation) {
        // b completes this with the transform's result or failure; awaiting it suspends the caller
        // until the message has been handled.
        CompletableDeferred ack = CompletableDeferredKt.CompletableDeferred(null);
        // The state seen now travels with the message so b can tell whether a read failed in
        // between; the caller's context is where i runs the transform.
        actor.offer(new UpdateMessage(transform, ack, (J_2) state.getValue(), continuation.getContext()));
        return ack.await(continuation);
    }

    private File file() {
        // produceFile runs once; only a null File would make the next call run it again.
        if (file == null) {
            file = (File) produceFile.invoke();
        }
        return file;
    }

    /** A read message: reads the file unless a value is held, or a failed read was seen already. */
    private Object a(n_2 read, Continuation continuation) {
        Object current = state.getValue();
        // No read runs once the state is a j_2.
        if (current instanceof j_2) {
            throw new IllegalStateException("Can't read in final state.");
        }
        // Reads when nothing has been read, or when the held k is the very failure this message
        // carries; a value already held, or a newer failure, leaves the state as it is.
        if (current == K_2.a || (current instanceof k && current == read.a)) {
            return f(continuation);
        }
        return Unit.INSTANCE;
    }

    /** An update message: its transform's result, or its failure, completes its ack. */
    public static Object b(I_2 store, Object message, Continuation continuation) {
        x_2 frame;
        // The sign bit in p marks a resume of this call on its own frame: clearing it leaves the
        // step to go on from; any other continuation is the caller's and gets a new frame.
        if (continuation instanceof x_2 && (((x_2) continuation).p & Integer.MIN_VALUE) != 0) {
            frame = (x_2) continuation;
            frame.p -= Integer.MIN_VALUE;
        } else {
            frame = new x_2(store, (ContinuationImpl) continuation);
        }
        Object result = frame.n;
        UpdateMessage update;
        try {
            switch (frame.p) {
                case 0: {
                    update = (UpdateMessage) message;
                    // Kept in the frame so the step after a suspended read finds the message, the
                    // store and the ack again.
                    frame.k = update;
                    frame.l = store;
                    frame.m = update.ack;
                    Object current = store.state.getValue();
                    // A value is held: the transform runs at once, and step 1 takes its result.
                    if (current instanceof c_2) {
                        frame.p = 1;
                        result = store.i(update.transform, update.callerContext, frame);
                        if (result == SUSPENDED) {
                            return SUSPENDED;
                        }
                        break;
                    }
                    if (current instanceof j_2) {
                        throw ((j_2) current).a;
                    }
                    // Neither a value nor the state seen at send time, so a read has failed since.
                    // For example, an update sent while K_2.a was held, followed by a failed read,
                    // fails with that k's failure rather than reading again.
                    if (current != update.lastState) {
                        throw current instanceof k ? ((k) current).a : new IllegalStateException("The store was not read");
                    }
                    // Same state as at send time (K_2.a or that k): read first through e, which
                    // rethrows a failed read so the catch below fails the ack.
                    frame.p = 2;
                    result = store.e(frame);
                    if (result == SUSPENDED) {
                        return SUSPENDED;
                    }
                }
                // fall through: read, then transform
                case 2: {
                    // Step 2 starts from the read's result; a failure there fails the ack.
                    ResultKt.throwOnFailure(result);
                    update = (UpdateMessage) frame.k;
                    store = frame.l;
                    frame.p = 1;
                    result = store.i(update.transform, update.callerContext, frame);
                    if (result == SUSPENDED) {
                        return SUSPENDED;
                    }
                    break;
                }
                case 1:
                    ResultKt.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // Steps 1 and 2 both end here with the transform's result, which is the value now
            // held.
            frame.m.complete(result);
        } catch (Throwable failure) {
            // Any failure reaches the caller through its ack; b itself then returns Unit instead
            // of throwing.
            frame.m.completeExceptionally(failure);
        }
        return Unit.INSTANCE;
    }

    /** Reads the file and runs the init tasks once; the value read becomes the held state. */
    public Object d(Continuation continuation) {
        y_2 frame;
        if (continuation instanceof y_2 && (((y_2) continuation).s & Integer.MIN_VALUE) != 0) {
            frame = (y_2) continuation;
            frame.s -= Integer.MIN_VALUE;
        } else {
            frame = new y_2(this, (ContinuationImpl) continuation);
        }
        Object result = frame.q;
        Mutex lock;
        Ref.ObjectRef initData;
        Ref.BooleanRef done;
        switch (frame.s) {
            case 0: {
                ResultKt.throwOnFailure(result);
                Object current = state.getValue();
                // Reads start only from K_2.a or a failed read; a value already held fails this
                // check.
                if (current != K_2.a && !(current instanceof k)) {
                    throw new IllegalStateException("Check failed.");
                }
                // The lock is shared with the A_2 given to the init tasks, whose updateData calls
                // take it one at a time.
                lock = MutexKt.Mutex(false);
                initData = new Ref.ObjectRef();
                frame.k = this;
                frame.l = lock;
                frame.m = initData;
                frame.s = 1;
                // h reads the file and replaces a corrupt one; step 1 takes the value.
                result = h(frame);
                if (result == SUSPENDED) {
                    return SUSPENDED;
                }
            }
            // fall through: the value read starts the init tasks
            case 1: {
                ResultKt.throwOnFailure(result);
                initData = (Ref.ObjectRef) frame.m;
                lock = (Mutex) frame.l;
                // initData starts as the file's value; the tasks change it only through A_2, which
                // writes each change.
                initData.element = result;
                done = new Ref.BooleanRef();
                frame.n = done;
                frame.o = new A_2(lock, initData, done, this);
                List tasks = initTasks;
                // With no tasks (null after a finished read) the loop below runs zero times.
                frame.p = tasks != null ? tasks.iterator() : Collections.emptyIterator();
                break;
            }
            case 2:
                ResultKt.throwOnFailure(result);
                break;
            case 3:
                ResultKt.throwOnFailure(result);
                return initialized(frame);
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The iterator lives in the frame, so a task that suspends resumes at step 2 and the loop
        // goes on with the next task.
        Iterator tasks = frame.p;
        while (tasks.hasNext()) {
            Function2 task = (Function2) tasks.next();
            frame.s = 2;
            if (task.invoke(frame.o, frame) == SUSPENDED) {
                return SUSPENDED;
            }
        }
        initTasks = null;
        frame.s = 3;
        // Taking the lock waits for any updateData still running, so done is set while no call
        // holds it.
        if (((Mutex) frame.l).lock(null, frame) == SUSPENDED) {
            return SUSPENDED;
        }
        return initialized(frame);
    }

    private Object initialized(y_2 frame) {
        // Sets done and then frees the lock; from here on A_2.updateData fails its check instead
        // of changing the value.
        Mutex lock = (Mutex) frame.l;
        ((Ref.BooleanRef) frame.n).element = true;
        lock.unlock(null);
        Object value = ((Ref.ObjectRef) frame.m).element;
        // The hash kept beside the value is what checkHash compares later; a null value counts as
        // 0.
        state.setValue(new c_2(value != null ? value.hashCode() : 0, value));
        return Unit.INSTANCE;
    }

    /** Reads (d); a failure becomes the held state and is thrown on. */
    public Object e(Continuation continuation) {
        B_2 frame;
        if (continuation instanceof B_2 && (((B_2) continuation).n & Integer.MIN_VALUE) != 0) {
            frame = (B_2) continuation;
            frame.n -= Integer.MIN_VALUE;
        } else {
            frame = new B_2(this, (ContinuationImpl) continuation);
        }
        try {
            if (frame.n == 0) {
                ResultKt.throwOnFailure(frame.l);
                frame.k = this;
                frame.n = 1;
                if (d(frame) == SUSPENDED) {
                    return SUSPENDED;
                }
            } else {
                ResultKt.throwOnFailure(frame.l);
            }
        } catch (Throwable failure) {
            // A failed read becomes the held k and is rethrown, so b fails the update's ack with
            // it.
            state.setValue(new k(failure));
            throw failure;
        }
        return Unit.INSTANCE;
    }

    /** Reads (d); a failure becomes the held state, and the next read tries again. */
    public Object f(Continuation continuation) {
        C_2 frame;
        if (continuation instanceof C_2 && (((C_2) continuation).n & Integer.MIN_VALUE) != 0) {
            frame = (C_2) continuation;
            frame.n -= Integer.MIN_VALUE;
        } else {
            frame = new C_2(this, (ContinuationImpl) continuation);
        }
        try {
            if (frame.n == 0) {
                ResultKt.throwOnFailure(frame.l);
                frame.k = this;
                frame.n = 1;
                if (d(frame) == SUSPENDED) {
                    return SUSPENDED;
                }
            } else {
                ResultKt.throwOnFailure(frame.l);
            }
        } catch (Throwable failure) {
            // Held as k but not thrown: the read message ends normally, and a later read message
            // carrying this k retries (see a).
            state.setValue(new k(failure));
        }
        return Unit.INSTANCE;
    }

    /** The file's value through the serializer; a missing file gives the serializer's default. */
    public Object g(Continuation continuation) {
        try {
            return gSteps(continuation);
        } catch (IOException failure) {
            throw I_2.<RuntimeException>unchecked(failure);
        }
    }

    private Object gSteps(Continuation continuation) throws IOException {
        D_2 frame;
        if (continuation instanceof D_2 && (((D_2) continuation).o & Integer.MIN_VALUE) != 0) {
            frame = (D_2) continuation;
            frame.o -= Integer.MIN_VALUE;
        } else {
            frame = new D_2(this, (ContinuationImpl) continuation);
        }
        Object result = frame.m;
        FileInputStream input;
        try {
            if (frame.o == 0) {
                ResultKt.throwOnFailure(result);
                // FileInputStream throws FileNotFoundException when the file cannot be opened,
                // handled below.
                input = new FileInputStream(file());
                frame.k = this;
                frame.l = input;
                frame.o = 1;
                try {
                    result = serializer.c(input, frame);
                } catch (Throwable failure) {
                    // The stream is closed on each way out: a failure now, a failure on resume, or
                    // the result.
                    input.close();
                    throw failure;
                }
                if (result == SUSPENDED) {
                    return SUSPENDED;
                }
            } else {
                input = frame.l;
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Throwable failure) {
                    input.close();
                    throw failure;
                }
            }
            input.close();
            return result;
        } catch (FileNotFoundException missing) {
            // Only an absent file yields serializer.a(); one that exists but cannot be opened
            // rethrows.
            if (file().exists()) {
                throw missing;
            }
            return serializer.a();
        }
    }

    /** Reads (g); a corrupt file is replaced by the corruption handler's value, written at once. */
    public Object h(Continuation continuation) {
        try {
            return hSteps(continuation);
        } catch (IOException failure) {
            throw I_2.<RuntimeException>unchecked(failure);
        }
    }

    private Object hSteps(Continuation continuation) throws IOException {
        E_2 frame;
        if (continuation instanceof E_2 && (((E_2) continuation).o & Integer.MIN_VALUE) != 0) {
            frame = (E_2) continuation;
            frame.o -= Integer.MIN_VALUE;
        } else {
            frame = new E_2(this, (ContinuationImpl) continuation);
        }
        Object result = frame.m;
        a_2 corruption;
        switch (frame.o) {
            case 0:
            case 1:
                try {
                    ResultKt.throwOnFailure(result);
                    // Step 0 calls g; on a resume (step 1) result already holds g's value, and a
                    // SUSPENDED from g is passed up as is.
                    if (frame.o == 0) {
                        frame.k = this;
                        frame.o = 1;
                        result = g(frame);
                    }
                } catch (Throwable failure) {
                    // Only an a_2 read failure is recovered from; any other failure propagates.
                    if (!(failure instanceof a_2)) {
                        throw failure;
                    }
                    corruption = (a_2) failure;
                    break;
                }
                return result;
            case 2:
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Throwable writeFailure) {
                    if (!(writeFailure instanceof IOException)) {
                        throw writeFailure;
                    }
                    // The write of the replacement failed after suspending: the IO failure is
                    // added to the a_2, which is thrown in its place.
                    corruption = (a_2) frame.k;
                    corruption.addSuppressed(writeFailure);
                    throw corruption;
                }
                // The replacement was written, so it is the value read.
                return frame.l;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The replacement is written before it is returned, so the next read of the file gets it.
        Object newData = corruptionHandler.o(corruption);
        frame.k = corruption;
        frame.l = newData;
        frame.o = 2;
        try {
            if (jSteps(newData, frame) == SUSPENDED) {
                return SUSPENDED;
            }
        } catch (IOException writeFailure) {
            // A write failure before suspending is handled the same way as at step 2.
            corruption.addSuppressed(writeFailure);
            throw corruption;
        }
        return newData;
    }

    /** Runs the transform in the caller's context on the held value; a new value is written. */
    public Object i(Object transform, Object callerContext, Continuation continuation) {
        F_2 frame;
        if (continuation instanceof F_2 && (((F_2) continuation).p & Integer.MIN_VALUE) != 0) {
            frame = (F_2) continuation;
            frame.p -= Integer.MIN_VALUE;
        } else {
            frame = new F_2(this, (ContinuationImpl) continuation);
        }
        Object result = frame.n;
        c_2 current;
        switch (frame.p) {
            case 0: {
                ResultKt.throwOnFailure(result);
                current = (c_2) state.getValue();
                // Fails if the held value changed in place since it was stored, before the
                // transform sees it.
                checkHash(current);
                frame.k = this;
                frame.l = current;
                frame.p = 1;
                Object value = current.a;
                // The transform gets the held value; withContext runs it in the context of the
                // caller of a.
                Function2 block = (scope, blockContinuation) -> ((Function2) transform).invoke(value, blockContinuation);
                result = BuildersKt.withContext((CoroutineContext) callerContext, block, frame);
                if (result == SUSPENDED) {
                    return SUSPENDED;
                }
            }
            // fall through: the transform's result
            case 1: {
                ResultKt.throwOnFailure(result);
                current = (c_2) frame.l;
                // Checked again: the transform may have changed the held value in place.
                checkHash(current);
                // An equal result writes nothing and returns the held value; for example a
                // transform that returns its input leaves the file untouched.
                if (current.a == null ? result == null : current.a.equals(result)) {
                    return current.a;
                }
                frame.m = result;
                frame.p = 2;
                // Written first; the state changes at the end only if the write succeeded, so a
                // failed write leaves the old c_2 held.
                if (j(result, frame) == SUSPENDED) {
                    return SUSPENDED;
                }
                break;
            }
            case 2:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Object newData = frame.m;
        state.setValue(new c_2(newData != null ? newData.hashCode() : 0, newData));
        return newData;
    }

    /** Throws the IO failure as is: the frames, which call these steps, declare none. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E unchecked(Throwable failure) throws E {
        throw (E) failure;
    }

    private static void checkHash(c_2 data) {
        int hash = data.a != null ? data.a.hashCode() : 0;
        // For example a list held with hash h, then given an element in place, has a new hash and
        // fails here.
        if (hash != data.b) {
            throw new IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.");
        }
    }

    /** Writes the value to a scratch file beside the store's file, then renames it over it. */
    public Object j(Object newData, Continuation continuation) {
        try {
            return jSteps(newData, continuation);
        } catch (IOException failure) {
            throw I_2.<RuntimeException>unchecked(failure);
        }
    }

    private Object jSteps(Object newData, Continuation continuation) throws IOException {
        H_2 frame;
        if (continuation instanceof H_2 && (((H_2) continuation).q & Integer.MIN_VALUE) != 0) {
            frame = (H_2) continuation;
            frame.q -= Integer.MIN_VALUE;
        } else {
            frame = new H_2(this, (ContinuationImpl) continuation);
        }
        Object result = frame.o;
        File scratch;
        try {
            if (frame.q == 0) {
                ResultKt.throwOnFailure(result);
                // The canonical parent is created if missing; mkdirs' result is ignored and
                // isDirectory decides.
                File parent = file().getCanonicalFile().getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                    if (!parent.isDirectory()) {
                        throw new IOException("Unable to create parent directories of " + file());
                    }
                }
                // The scratch file sits beside the target: data/prefs becomes data/prefs.tmp.
                scratch = new File(file().getAbsolutePath() + ".tmp");
                frame.k = this;
                frame.l = scratch;
                FileOutputStream output = new FileOutputStream(scratch);
                frame.m = output;
                // Both fields hold the stream: m is closed when a resumed write fails, n is synced
                // and closed after it succeeds.
                frame.n = output;
                frame.q = 1;
                try {
                    result = serializer.b(newData, new q_2(output), frame);
                } catch (Throwable failure) {
                    output.close();
                    throw failure;
                }
                if (result == SUSPENDED) {
                    return SUSPENDED;
                }
            } else {
                scratch = frame.l;
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Throwable failure) {
                    frame.m.close();
                    throw failure;
                }
            }
            FileOutputStream output = frame.n;
            try {
                // The bytes are synced to disk before the rename, and the stream is closed either
                // way.
                output.getFD().sync();
            } finally {
                output.close();
            }
            // renameTo puts the scratch file in the file's place; a false result becomes an
            // IOException.
            if (!scratch.renameTo(file())) {
                throw new IOException("Unable to rename " + scratch + ". This likely means that there are multiple instances of DataStore for this file.");
            }
            return Unit.INSTANCE;
        } catch (IOException failure) {
            // Any IO failure removes the scratch file; l is still null when the parent directory
            // could not be made.
            if (frame.l != null && frame.l.exists()) {
                frame.l.delete();
            }
            throw failure;
        }
    }

    /** The actor's update message: the transform, its ack, the state seen when it was sent. */
    static final class UpdateMessage extends p_2 {
        final Function2 transform;
        final CompletableDeferred ack;
        /**
         * Compared with the held state by identity in b, not by equals.
         */
        final J_2 lastState;
        /**
         * The context i runs the transform in.
         */
        final CoroutineContext callerContext;

        UpdateMessage(Function2 transform, CompletableDeferred ack, J_2 lastState, CoroutineContext callerContext) {
            this.transform = transform;
            this.ack = ack;
            this.lastState = lastState;
            this.callerContext = callerContext;
        }
    }
}
