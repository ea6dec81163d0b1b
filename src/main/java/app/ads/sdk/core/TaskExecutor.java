/*
 * Tasks queue on one thread that is never shut down, so a task added later runs only after the
 * earlier ones finish.
 */
package app.ads.sdk.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread shared by the library's tasks, which run in the order they are given.
 */
public final class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
