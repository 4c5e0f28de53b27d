// Stand-in for net.minecraftforge.network.NetworkEvent (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
    /** What a message handler gets with the message. */
    public static class Context {
        /** In-process delivery already runs on the receiving side's thread, so the work runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}
