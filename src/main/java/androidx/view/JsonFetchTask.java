package androidx.view;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import unnamed.StringProtectedV1;

public class JsonFetchTask extends AsyncTask<String, Void, JSONObject> {
    private static short[] packedChars = {};
    Context ctx;
    String myurl;

    // Reverses the per-position XOR masking applied to protected strings.
    private static String unmask(String str) {
        StringBuilder sb = new StringBuilder();
        char[] charArray = str.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (charArray[i] ^ 0x53a57a8f));
                    break;
                case 1:
                    sb.append((char) (charArray[i] ^ 0x3e15742b));
                    break;
                case 2:
                    sb.append((char) (charArray[i] ^ 0x265df5df));
                    break;
                default:
                    sb.append((char) (charArray[i] ^ (-1)));
                    break;
            }
        }
        return sb.toString();
    }

    public JsonFetchTask(Context context, String str) {
        this.ctx = context;
        this.myurl = str;
    }

    // Builds a string from the range [i, i2) of packedChars, XORed with i3.
    private static String unpackChars(int i, int i2, int i3) {
        char[] cArr = new char[i2 - i];
        for (int i4 = 0; i4 < i2 - i; i4++) {
            cArr[i4] = (char) (packedChars[i + i4] ^ i3);
        }
        return new String(cArr);
    }

    @Override
    @StringProtectedV1
    protected JSONObject doInBackground(String... strArr) {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(this.myurl).openConnection();
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(5000);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    sb.append(readLine);
                } else {
                    JSONObject jSONObject = new JSONObject(sb.toString());
                    String wrapperKeyStep1 = unmask(StringDecoder.decode(new byte[]{}, StringUnpacker.decode(unmask(unpackChars(0, 12, -24499)).intern()), -14551)).intern();
                    String wrapperKeyStep2 = unmask(StringDecoder.decode(new byte[]{}, wrapperKeyStep1, 9.044745E06F)).intern();
                    // If the response carries its payload as a nested JSON string, parse that instead.
                    if (jSONObject.has(StringDecoder.decode(new byte[]{}, wrapperKeyStep2, false, false))) {
                        String payloadKeyStep1 = unmask(StringDecoder.decode(new byte[]{}, StringUnpacker.decode(unmask(unpackChars(12, 24, -21914)).intern()), -10143)).intern();
                        String payloadKeyStep2 = unmask(StringDecoder.decode(new byte[]{}, payloadKeyStep1, 4782)).intern();
                        jSONObject = new JSONObject(jSONObject.getString(StringDecoder.decode(new byte[]{}, payloadKeyStep2, -1.87616804E08)));
                    }
                    return jSONObject;
                }
            }
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(final JSONObject jSONObject) {
        if (jSONObject != null) {
            Window.access$9700(this.ctx, jSONObject);
        }
    }
}
