/*
 * Stand-in for Cronet's upload-data-sink task (JavaUploadDataSinkBase): kind 2 reads the next part of
 * the upload into its request.
 */
package unnamed;

public final class RequestTask implements Runnable {
    public final RequestHolder holder;
    public final UploadTask task;
    public final int kind;

    public RequestTask(RequestHolder holder, UploadTask task, int kind) {
        this.holder = holder;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.parts++;
    }
}
