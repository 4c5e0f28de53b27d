// Stand-in for net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/** A setup event: work handed to enqueueWork runs later, when the host calls runQueuedWork(). */
public abstract class ParallelDispatchEvent {
    private final List<Runnable> queue = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        queue.add(() -> {
            work.run();
            done.complete(null);
        });
        return done;
    }

    /** Host: runs the queued work in order (a failure propagates to the host). */
    public void runQueuedWork() {
        List<Runnable> work = new ArrayList<>(queue);
        queue.clear();
        work.forEach(Runnable::run);
    }
}
