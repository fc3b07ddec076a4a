/*
 * Written for the build: POSTs a JSON body to the app's ad server and hands the answer to a
 * callback. The body is DispatchTask2's case 3 (that merged class stays out of the build), which the
 * code also calls AdServeRequest and ApiPostTask.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLConnection;

import kotlin.io.CloseableKt;

import org.json.JSONObject;

public final class ApiPostTask implements Runnable {

    /** The answer: the body on 200, else a message. */
    public interface Callback {
        void onSuccess(String body);

        void onFailed(String message);
    }

    public final String path;
    public final JSONObject body;
    public final Callback callback;
    public final int taskType;

    public ApiPostTask(String path, JSONObject body, Callback callback, int taskType) {
        this.path = path;
        this.body = body;
        this.callback = callback;
        this.taskType = taskType;
    }

    @Override
    public void run() {
                    String path = this.path;
                    JSONObject body = this.body;
                    Callback callback = this.callback;
                    String noMessage = "";
                    HttpURLConnection connection;
                    Throwable ioError;
                    URISyntaxException uriError;
                    Throwable otherError;
                    l1: {
                        StringBuilder builder;
                        BufferedReader reader;
                        try {
                            // The path is appended as is: "v1/x" gives the base followed by v1/x.
                            // A leading slash would yield a doubled slash.
                            String url = (System.getProperty("routerecorder.server", "https://api.ad.vendor.example") + "/").concat(path);
                            URLConnection urlConnection = new URI(url).toURL().openConnection();
                            urlConnection.getClass();
                            connection = (HttpURLConnection) urlConnection;
                            connection.setRequestProperty("Content-Type", "application/json");
                            connection.setRequestMethod("POST");
                            connection.setDoOutput(true);
                            connection.setDoInput(true);
                            OutputStream outputStream = connection.getOutputStream();
                            BufferedOutputStream stream = new BufferedOutputStream(outputStream);
                            OutputStreamWriter writer = new OutputStreamWriter(stream, "UTF-8");
                            BufferedWriter bufferedWriter = new BufferedWriter(writer);
                            bufferedWriter.write(body.toString());
                            bufferedWriter.flush();
                            // Only 200 counts as success. Any other code, including 201 or 204, is
                            // reported through onFailed with the status message.
                            if (connection.getResponseCode() != 200) {
                                String responseMessage = connection.getResponseMessage();
                                // A null status message throws here. The catch below then reports
                                // it, using the exception's message or "".
                                responseMessage.getClass();
                                callback.onFailed(responseMessage);
                                break l1;
                            }
                            builder = new StringBuilder();
                            InputStream inputStream = connection.getInputStream();
                            InputStreamReader inputReader = new InputStreamReader(inputStream);
                            reader = new BufferedReader(inputReader);
                        } catch (IOException caught) {
                            ioError = caught;
                            ioError.printStackTrace();
                            String message = ioError.getMessage();
                            // Every failure path calls onFailed exactly once and returns. A null
                            // exception message is sent as "".
                            callback.onFailed(message != null ? message : noMessage);
                            return;
                        } catch (URISyntaxException caught) {
                            uriError = caught;
                            uriError.printStackTrace();
                            String message = uriError.getMessage();
                            callback.onFailed(message != null ? message : noMessage);
                            return;
                        } catch (Exception caught) {
                            otherError = caught;
                            otherError.printStackTrace();
                            String message = otherError.getMessage();
                            callback.onFailed(message != null ? message : noMessage);
                            return;
                        }
                        try {
                            while (true) {
                                String line = reader.readLine();
                                if (line == null) {
                                    break;
                                }
                                builder.append(line);
                            }
                        } catch (Throwable caught) {
                            try {
                                throw caught;
                            } catch (Throwable rethrown) {
                                try {
                                    if (false) {
                                        throw (URISyntaxException) null;
                                    }
                                    // Closes the reader with the read error as primary, so a close
                                    // error is attached to it rather than replacing it. The error
                                    // is then rethrown to the handlers below.
                                    CloseableKt.closeFinally(reader, caught);
                                    throw rethrown;
                                } catch (IOException handled) {
                                    ioError = handled;
                                    ioError.printStackTrace();
                                    String message = ioError.getMessage();
                                    callback.onFailed(message != null ? message : noMessage);
                                    return;
                                } catch (URISyntaxException handled) {
                                    uriError = handled;
                                    uriError.printStackTrace();
                                    String message = uriError.getMessage();
                                    callback.onFailed(message != null ? message : noMessage);
                                    return;
                                } catch (Exception handled) {
                                    otherError = handled;
                                    otherError.printStackTrace();
                                    String message = otherError.getMessage();
                                    callback.onFailed(message != null ? message : noMessage);
                                    return;
                                }
                            }
                        }
                        try {
                            if (false) {
                                throw (URISyntaxException) null;
                            }
                            // The reader is closed before onSuccess, so a close error is reported
                            // as a failure instead of a success.
                            reader.close();
                            callback.onSuccess(builder.toString());
                        } catch (IOException caught) {
                            ioError = caught;
                            ioError.printStackTrace();
                            String message = ioError.getMessage();
                            callback.onFailed(message != null ? message : noMessage);
                            return;
                        } catch (URISyntaxException caught) {
                            uriError = caught;
                            uriError.printStackTrace();
                            String message = uriError.getMessage();
                            callback.onFailed(message != null ? message : noMessage);
                            return;
                        } catch (Exception caught) {
                            otherError = caught;
                            otherError.printStackTrace();
                            String message = otherError.getMessage();
                            callback.onFailed(message != null ? message : noMessage);
                            return;
                        }
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        if (false) {
                            throw (URISyntaxException) null;
                        }
                        // Reached after a successful body or a non-200 response. The exception
                        // paths above return without getting here.
                        connection.disconnect();
                        return;
                    } catch (IOException caught) {
                        ioError = caught;
                        ioError.printStackTrace();
                        String message = ioError.getMessage();
                        callback.onFailed(message != null ? message : noMessage);
                        return;
                    } catch (URISyntaxException caught) {
                        uriError = caught;
                        uriError.printStackTrace();
                        String message = uriError.getMessage();
                        callback.onFailed(message != null ? message : noMessage);
                        return;
                    } catch (Exception caught) {
                        otherError = caught;
                    }
                    otherError.printStackTrace();
                    String message = otherError.getMessage();
                    callback.onFailed(message != null ? message : noMessage);
                    return;
                    }
}
