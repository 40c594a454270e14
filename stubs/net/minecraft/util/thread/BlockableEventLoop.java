// Stand-in for Minecraft's BlockableEventLoop: the game's and the server's main thread, that runs the tasks handed to it.
package net.minecraft.util.thread;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public abstract class BlockableEventLoop implements Executor {
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    /** Runs the task now on this loop's thread, or hands it to the loop from another thread. */
    @Override
    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) {
            task.run();
        } else {
            tasks.add(task);
        }
    }

    /** On this loop's thread, runs the tasks handed to it. */
    public void runAllTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }

    /** What only this loop's thread may do: done off it, the game would race with itself. */
    protected void assertOnThread(String what) {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException(what + " called off its main thread, from " + Thread.currentThread().getName());
        }
    }
}
