/*
 * Writes a value into a file through a WritableBody and syncs the file descriptor before the
 * stream closes, so the written bytes reach storage.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

class FileWriteTask(file: File, body: WritableBody) : FileBody(file, body) {
    public suspend fun writeTo(value: Any?) {
        if (closed.get()) {
            // error throws IllegalStateException, so no write happens after close.
            error("This scope has already been closed.")
        }
        file.outputStream().use { fileOutputStream: FileOutputStream ->
            body.writeTo(value, NonClosingOutputStream(fileOutputStream))
            // Flush the written bytes to the storage device before closing.
            fileOutputStream.fd.sync()
        }
    }
}
