/*
 * Uploads a GPX file with a blocking HTTP PUT to a presigned URL, sending the headers that come
 * with it, through one OkHttpClient shared by all calls. Returns true only for a successful
 * response; a bad URL, a missing or empty file, an error status or any exception each return false
 * after logging.
 */
package unnamed;

import android.util.Log;

import com.ralvedor.sync.network.model.PresignedUrlData;

import java.io.File;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class RouteGpxUploader {
    
    private static final String TAG = "RouteGpxUploader";

    /**
     * Created on first use and then reused, so uploads share one client and its connection pool.
     */
    public static final Lazy clientLazy = LazyKt.lazy(OkHttpClient::new);

    public static boolean uploadGpx(final File file, final PresignedUrlData uploadData) {
    	String uploadUrl = uploadData.getUploadUrl();
        String url = null;
        if (uploadUrl != null) {
            url = StringsKt.trim(uploadUrl).toString();
        }
        // A null URL becomes empty, which then fails the scheme check below.
        final String finalUrl = url != null ? url : "";
    		    
    	if (!StringsKt.startsWith(finalUrl, "http://", true)
        && !StringsKt.startsWith(finalUrl, "https://", true)) {
        Log.w(TAG, "Skip upload: invalid uploadUrl="+finalUrl);
        return false;
    	}
        if (!file.exists() || file.length() <= 0) {// 空文件不上传
            Log.w(TAG, "Skip upload: missing/empty file="+file.getAbsolutePath());
            return false;
        }
		Map<String, String> headersMap = uploadData.getUploadHeaders(); 		
		String mimeType = headersMap != null ? headersMap.get("Content-Type") : null;
        // Falls back to the GPX media type when the headers name no Content-Type.
        final String finalContentType = mimeType != null ? mimeType : "application/gpx+xml";
        
        MediaType contentType = null;
        // An unparseable Content-Type leaves contentType null, so the body is sent without a media
        // type instead of the upload aborting.
        try {
            contentType = MediaType.get(finalContentType);
        } catch (IllegalArgumentException ignored) {
        }
        try {
        	RequestBody body = RequestBody.create(file, contentType);
        	Request.Builder builder = new Request.Builder();
			builder.url(finalUrl);
			builder.method("PUT", body);  
			Map<String, String> requestHeaders = uploadData.getUploadHeaders();
			if (requestHeaders != null) {
				for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
					// header replaces any earlier value for the same name.
					builder.header(entry.getKey(),entry.getValue());
				}
			}  
			OkHttpClient engine = (OkHttpClient) clientLazy.getValue();
			// try-with-resources closes the response on both the failure and the success returns.
			try ( Response response = engine.newCall(builder.build()).execute()) {
	            if (!response.isSuccessful()) {
	                Log.e(TAG, "Upload failed: HTTP " + response.code() + " for " + file.getName());
	                return false;
	            }
	            // The query part of a presigned URL carries its signature.
	            int queryStart = finalUrl.indexOf('?');
	            String loggedUrl = queryStart >= 0 ? finalUrl.substring(0, queryStart) : finalUrl;
	            Log.d(TAG, "Uploaded GPX " + file.getName() + " → " + loggedUrl);
				return true;
	        }
		} catch (Exception e) {
            // Catches network I/O errors and request-building errors alike, such as a URL that
            // OkHttp rejects.
            Log.e(TAG, "Upload failed for " + file.getName(), e);
        }
        return false;
    }
}
