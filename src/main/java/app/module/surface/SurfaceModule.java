package app.module.surface;

import android.content.Context;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.tasks.Task2;

public interface SurfaceModule {

    /**
     * start, createTask and stop return Task2, so completion and failure are read from the task.
     */
    @NotNull
    Task2<Void> start();

    public boolean isRunning();

    @Nullable
    ViewGroup getView();

    int getSurfaceID();

    @NotNull
    String getModuleName();

    void clear();

    void attach();

    @NotNull
    Task2<Void> createTask();

    @NotNull
    Task2<Void> stop();

    @NotNull
    Context getContext();

}
