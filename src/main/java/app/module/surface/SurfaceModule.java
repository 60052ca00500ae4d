package app.module.surface;

import android.content.Context;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.tasks.Task;

public interface SurfaceModule {

    /**
     * start, createTask and stop return Task, so completion and failure are read from the task.
     */
    @NotNull
    Task<Void> start();

    public boolean isRunning();

    @Nullable
    ViewGroup getView();

    int getSurfaceID();

    @NotNull
    String getModuleName();

    void clear();

    void attach();

    @NotNull
    Task<Void> createTask();

    @NotNull
    Task<Void> stop();

    @NotNull
    Context getContext();

}
