/*
 * Written for the build: a file being exported to the public Documents folder, as
 * SdkUtils.createDocumentExportFile opens it (the first commit lacks the class): the stream to write,
 * the path to show the user, and the step that publishes the file once it is written.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class ExportTarget {
    public final OutputStream output;
    public final String displayPath;
    public final Runnable publish;

    public ExportTarget(OutputStream output, String displayPath, Runnable publish) {
        this.output = output;
        this.displayPath = displayPath;
        this.publish = publish;
    }

    /** Closes the stream (again, if the writer closed it) and publishes the file. */
    public void commit() {
        try {
            output.close();
        } catch (IOException ignored) {
        }
        publish.run();
    }
}
