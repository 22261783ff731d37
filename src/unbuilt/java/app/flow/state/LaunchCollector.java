package app.flow.state;

import app.multi.MultiTypeHolder;

import Fb.n_2;
import Yc.F_2;
import Yc.z_2;
import unsigned.B_2;
import vb.d_2;

public final class LaunchCollector extends xb.i_2 implements n_2 {
    public Object L$0;
    public final MultiTypeHolder this$0;
    public final StateMachine $collector;

    public LaunchCollector(MultiTypeHolder multiTypeHolder, StateMachine stateMachine, d_2 continuation) {
        super(2, continuation);
        this.this$0 = multiTypeHolder;
        this.$collector = stateMachine;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        // Each invocation gets a fresh instance, with the scope argument kept in L$0.
        LaunchCollector launchCollector = new LaunchCollector(this.this$0, this.$collector, continuation);
        launchCollector.L$0 = obj;
        return launchCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The new instance from create is started immediately rather than returned.
        return ((LaunchCollector) create(obj, (d_2) obj2)).invokeSuspend(B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        z_2 coroutineScope = (z_2) this.L$0;
        wb.a_2 coroutineSingletons = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        MultiTypeHolder holder = this.this$0;
        F_2 job = (F_2) holder.job;
        // Starts the machine only once per holder and remembers its job.
        if (job == null) {
            // A later call sees the stored job and returns it without launching the machine again.
            job = Yc.B_2.g(coroutineScope, null, null, new MachineJobBlock(this.$collector, null), 3);
            holder.job = job;
            // The watcher runs in the same scope and receives both the job and the holder.
            Yc.B_2.y(coroutineScope, null, null, new JobWatchBlock(job, holder, null), 3);
        }
        // Returned whether the job was just launched or reused.
        return job;
    }
}
