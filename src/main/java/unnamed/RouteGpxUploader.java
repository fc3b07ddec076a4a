package unnamed;

import android.util.Log;

import com.ralvedor.sync.network.model.PresignedUrlData;

import java.io.File;
import java.util.Map;

public abstract class RouteGpxUploader {
    
    private static final String TAG = "RouteGpxUploader";

    public static final LazyValue clientLazy = new LazyValue(new LazyInitializer(19));

    public static boolean uploadGpx(final File file, final PresignedUrlData uploadData) {
    	String uploadUrl = uploadData.getUploadUrl();
        String url = null;
        if (uploadUrl != null) {
            url = StringUtils.trim(uploadUrl).toString();
        }
        // A null URL becomes "" so the scheme check rejects it without an exception.
        final String finalUrl = url != null ? url : "";
    		    
    	// Only http or https URLs, in any case, are attempted; anything else returns false with no
    	// request.
    	if (!StringPrefixes.startsWithIgnoreCase(finalUrl, "http://", true)
        && !StringPrefixes.startsWithIgnoreCase(finalUrl, "https://", true)) {
        Log.w(TAG, "Skip upload: invalid uploadUrl="+finalUrl);
        return false;
    	}
        if (!file.exists() || file.length() <= 0) {// 空文件不上传
            Log.w(TAG, "Skip upload: missing/empty file="+file.getAbsolutePath());
            return false;
        }
		Map<String, String> headersMap = uploadData.getUploadHeaders(); 		
		String mimeType = headersMap != null ? headersMap.get("Content-Type") : null;
        // A Content-Type from the presigned headers takes priority; the default is
        // application/gpx+xml.
        final String finalContentType = mimeType != null ? mimeType : "application/gpx+xml";
        
        MimeType contentType = null;
        // An unparsable content type leaves contentType null rather than stopping the upload.
        try {
            contentType = MimeTypeParser.parse(finalContentType);
        } catch (IllegalArgumentException ignored) {
        }
        try {
        	FileRequestBody body = new FileRequestBody(contentType, file);
        	RequestBuilder builder = new RequestBuilder();
			builder.url(finalUrl);
			builder.method("PUT", body);  
			// Every presigned header is copied onto the PUT request unchanged.
			Map<String, String> requestHeaders = uploadData.getUploadHeaders();
			if (requestHeaders != null) {
				for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
					builder.header(entry.getKey(),entry.getValue());
				}
			}  
			HttpEngine engine = (HttpEngine) clientLazy.getValue();
			// try-with-resources closes the response on every return path.
			try ( HttpResponse response = new HttpCall(engine, new BuiltRequest(builder)).execute()) {
	            if (!response.successful) {
	                Log.e(TAG, "Upload failed: HTTP " + response.code + " for " + file.getName());
	                return false;
	            }
	            // The query part of a presigned URL carries its signature.
	            int queryStart = finalUrl.indexOf('?');
	            String loggedUrl = queryStart >= 0 ? finalUrl.substring(0, queryStart) : finalUrl;
	            Log.d(TAG, "Uploaded GPX " + file.getName() + " → " + loggedUrl);
				return true;
	        }
		} catch (Exception e) {
            // Any exception from building or executing the call is logged and turned into a false
            // result.
            Log.e(TAG, "Upload failed for " + file.getName(), e);
        }
        return false;
    }
}
