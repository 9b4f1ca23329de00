/*
 * Builds and sends one HTTPS GET request. The constructor keeps the base URL and query parameters,
 * and addHeader collects headers and returns this so calls can be chained. execute appends the
 * encoded query through appendQuery and opens the connection with 10-second connect and read
 * timeouts. It sends each header, reads the whole body as UTF-8, and returns the body with the
 * status code. The stream and the connection are closed on both the success path and the failure
 * path, and any failure is rethrown to the caller.
 */
package network;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import text.Strings;
import app.transport.StringConcat;

public final class HttpGetRequest {
  public final String url;
  public final Map<String, String> params;
  /**
   * Raw map whose keys and values must be Strings, because execute casts both when it adds request
   * properties.
   */
  public final HashMap headers;

  public HttpGetRequest(String url, Map<String, String> params) {
    this.url = url;
    this.params = params;
    this.headers = new HashMap();
  }

  public final HttpGetRequest addHeader(String key, String value) {
    this.headers.put(key, value);
    return this;
  }

  public final HttpResponse execute() throws IOException {
    HttpsURLConnection connection = null;
    InputStream inputStream = null;
    String body = null;
    int responseCode;
    try {
      // The cast below works only for https URLs; for an http URL it throws ClassCastException,
      // and the catch block rethrows it.
      String requestUrl = appendQuery(this.url, this.params);
      String message = "GET Request URL: " + requestUrl;
      if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
        Log.v("FirebaseCrashlytics", message, null);
      }
      connection = (HttpsURLConnection) new URL(requestUrl).openConnection();
      connection.setReadTimeout(10000);
      connection.setConnectTimeout(10000);
      connection.setRequestMethod("GET");
      for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
        connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
      }
      connection.connect();
      // HttpURLConnection's getInputStream throws for error statuses such as 404, so those
      // requests end in the catch block instead of returning a response.
      responseCode = connection.getResponseCode();
      inputStream = connection.getInputStream();
      if (inputStream != null) {
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuilder builder = new StringBuilder();
        // Reads 8192 chars at a time until read returns -1, keeping the whole body in memory.
        char[] buffer = new char[8192];
        while (true) {
          int read = reader.read(buffer);
          if (read == -1) {
            break;
          }
          builder.append(buffer, 0, read);
        }
        body = builder.toString();
      }
    } catch (Throwable th) {
      if (inputStream != null) {
        inputStream.close();
      }
      if (connection != null) {
        connection.disconnect();
      }
      throw th;
    }

    if (inputStream != null) {
      inputStream.close();
    }
    // The connection cannot be null here, because reaching this line means openConnection
    // succeeded.
    connection.disconnect();
    return new HttpResponse(responseCode, body);
  }

  /**
   * Keys are added as given, while values are URL-encoded and a null value becomes empty, in the
   * map's own iteration order; {q="a b", n=null} gives "q=a+b&n=".
   */
  public final String appendQuery(String url, Map<String, String> params)
      throws UnsupportedEncodingException {
    StringBuilder builder = new StringBuilder();
    Set<Map.Entry<String, String>> entrySet = params.entrySet();
    Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
    if (iterator.hasNext()) {
      Map.Entry firstEntry = (Map.Entry) iterator.next();
      builder.append((String) firstEntry.getKey());
      builder.append("=");
      String firstValue =
          firstEntry.getValue() == null
              ? ""
              : URLEncoder.encode((String) firstEntry.getValue(), "UTF-8");
      builder.append(firstValue);
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        builder.append("&");
        builder.append((String) entry.getKey());
        builder.append("=");
        String value =
            entry.getValue() == null
                ? ""
                : URLEncoder.encode((String) entry.getValue(), "UTF-8");
        builder.append(value);
      }
    }
    String query = builder.toString();
    // With no parameters the URL comes back unchanged. Otherwise "?" starts the query, or "&"
    // joins it to an existing query unless the URL already ends in "&": "h/p?x=1" becomes
    // "h/p?x=1&q=a+b".
    if (query.isEmpty()) {
      return url;
    }
    if (!url.contains("?")) {
      return StringConcat.concat(url, "?", query);
    }
    if (!url.endsWith("&")) {
      query = Strings.concat("&", query);
    }
    return Strings.concat(url, query);
  }
}
