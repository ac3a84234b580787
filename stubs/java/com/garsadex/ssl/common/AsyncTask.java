// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// the SDK's background-task vocabulary (types, states, callback).
package com.garsadex.ssl.common;

public final class AsyncTask {

    private AsyncTask() {
    }

    public enum AsyncTaskType { TYPE_LOGOUT }

    public enum AsyncTaskState { TASK_PRE_EXECUTED, TASK_STARTED, TASK_FINISHED, TASK_CANCELLED }

    /** What a finished task produced (the logout task produces nothing). */
    public static class AsyncResult {
    }

    /** Receives a task's progress; each step does nothing unless overridden. */
    public static class AsyncTaskCallback {

        public void onTaskStart(AsyncTaskType type) {
        }

        public void onTaskRunning(AsyncTaskType type) {
        }

        public void onTaskFinish(AsyncTaskType type, AsyncResult result) {
        }

        public void onTaskCancel(AsyncTaskType type) {
        }
    }
}
