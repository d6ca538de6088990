package app.ui.editors;

/**
 * A task that may run later on the event thread, through an ExecuteRunnable.
 */
interface TaskRunner {
    void execute();
}
