package com.intellij.profiler.api;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.project.Project;
import com.intellij.profiler.api.configurations.ProfilerConfigurationState;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One profiling session of a target process. Its state starts {@link Inactive}; each change is told to the
 * listeners, on the thread that made it. Disposing an active session terminates it.
 */
public abstract class ProfilerProcess<TargetProcess extends ProfilerTargetProcess> implements Disposable {
  private final List<StateListener> listeners = new CopyOnWriteArrayList<>();
  private volatile ProfilerState state = Inactive.INSTANCE;

  public interface StateListener {
    void stateChanged(@NotNull ProfilerState oldState, @NotNull ProfilerState newState);
  }

  public abstract @NotNull Project getProject();

  public abstract @NotNull TargetProcess getTargetProcess();

  public abstract @NotNull ProfilerConfigurationState getProfilerConfiguration();

  /** When profiling started, in milliseconds since the epoch. */
  public abstract long getAttachedTimestamp();

  public @Nullable String getHelpId() {
    return null;
  }

  /** Whether {@link #stop()} ends profiling and shows results; otherwise they come when the target ends. */
  public abstract boolean canBeStopped();

  /** Ends profiling and reads the results. */
  public abstract void stop();

  /** Ends profiling and drops its results. */
  public abstract void terminate();

  public @NotNull ProfilerState getState() {
    return state;
  }

  public void setState(@NotNull ProfilerState newState) {
    ProfilerState oldState = state;
    state = newState;
    for (StateListener listener : listeners) {
      listener.stateChanged(oldState, newState);
    }
  }

  public void addStateChangedListener(@NotNull StateListener listener) {
    listeners.add(listener);
  }

  @Override
  public void dispose() {
    if (state.isActive()) {
      terminate();
    }
    listeners.clear();
  }
}
