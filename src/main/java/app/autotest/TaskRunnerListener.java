package app.autotest;

/************************************************
 * Callbacks a runner receives when its task is started, finished or cancelled
 ************************************************/
interface TaskRunnerListener {
    /**
     * AutoTestRunnable calls start on a pool thread, unregister in cleanup and stop from cancel2.
     */
    void start();

    void unregister();

    void stop();

}
