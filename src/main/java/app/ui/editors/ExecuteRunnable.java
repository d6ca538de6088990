/*
 * Adapts a TaskRunner to Runnable, so run() calls its execute method.
 */
package app.ui.editors;

class ExecuteRunnable implements Runnable {
    private final TaskRunner runner;

    ExecuteRunnable(TaskRunner runner) {
        this.runner = runner;
    }

    public void run() {
        this.runner.execute();
    }
}
