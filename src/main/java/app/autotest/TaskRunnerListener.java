package app.autotest;

/************************************************
 * Callbacks a runner receives when its task is started, finished or cancelled
 ************************************************/
interface TaskRunnerListener {
    /**
     * AutoTestRunnable calls start on a pool thread, finish in cleanup and cancel from cancel2.
     */
    void start();

    void finish();

    void cancel();

}
