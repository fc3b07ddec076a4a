/*
 * Adapts Chromium's ExperimentalBidirectionalStream.Builder API onto the platform android.net.http
 * HttpEngine. Setters only record values in fields and return this for chaining; nothing touches
 * the engine until build(). build() creates a platform builder and copies method, headers,
 * priority, header delay and any traffic-stats values onto it through RequestBuilderHelper. It
 * then builds the platform stream and wraps it in a StreamWrapper. The CallbackAdapter given to
 * the engine receives that wrapper afterwards, tying the caller's callback to the returned stream.
 */
package unnamed;

import android.net.http.HttpEngine;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.chromium.net.BidirectionalStream;
import org.chromium.net.ExperimentalBidirectionalStream;

public final class HttpStreamBuilder extends ExperimentalBidirectionalStream.Builder {
  /**
   * Priority is 3 unless setPriority is called; build() always passes it on.
   */
  public int priority = 3;
  public boolean delayHeaders;
  /**
   * Created lazily by addRequestAnnotation; it stays null when no annotation is added, and that
   * null is passed to StreamWrapper.
   */
  public ArrayList annotations;
  /**
   * The *Set flags separate "never set" from a set value of 0, so build() forwards tag and uid
   * only when their setters ran.
   */
  public boolean trafficStatsTagSet;
  public boolean trafficStatsUidSet;
  public int trafficStatsTag;
  public int trafficStatsUid;
  /**
   * Headers are kept as immutable key/value entries in call order; repeated names are all kept,
   * not replaced.
   */
  public final ArrayList headers;
  public String method = "POST";
  public final String url;
  public final BidirectionalStream.Callback callback;
  public final Executor executor;
  public final EngineHolder engineHolder;

  public HttpStreamBuilder(
    String url, BidirectionalStream.Callback callback, Executor executor, EngineHolder engineHolder) {
    this.headers = new ArrayList<>();
    // url, callback and executor are null-checked here so errors surface at construction;
    // engineHolder is not checked and is first dereferenced in build().
    Objects.requireNonNull(url, "URL is required.");
    this.url = url;
    Objects.requireNonNull(callback, "Callback is required.");
    this.callback = callback;
    Objects.requireNonNull(executor, "Executor is required.");
    this.executor = executor;
    this.engineHolder = engineHolder;
  }

  @Override
  public ExperimentalBidirectionalStream.Builder addHeader(String key, String value) {
    Objects.requireNonNull(key, "Invalid header name.");
    Objects.requireNonNull(value, "Invalid header value.");

    AbstractMap.SimpleImmutableEntry header = new AbstractMap.SimpleImmutableEntry(key, value);
    this.headers.add(header);
    return (ExperimentalBidirectionalStream.Builder) this;
  }

  @Override
  public ExperimentalBidirectionalStream.Builder addRequestAnnotation(Object annotation) {
    Objects.requireNonNull(annotation, "Invalid metrics annotation.");

    ArrayList annotationsLocal = this.annotations;
    if (annotationsLocal == null) {
      annotationsLocal = new ArrayList();
      this.annotations = annotationsLocal;
    }

    annotationsLocal.add(annotation);
    return (ExperimentalBidirectionalStream.Builder) this;
  }

  @Override
  public ExperimentalBidirectionalStream.Builder delayRequestHeadersUntilFirstFlush(
    boolean delayRequestHeaders) {
    this.delayHeaders = delayRequestHeaders;
    return (ExperimentalBidirectionalStream.Builder) this;
  }

  @Override
  public ExperimentalBidirectionalStream.Builder setPriority(int priority) {
    this.priority = priority;
    return (ExperimentalBidirectionalStream.Builder) this;
  }

  @Override
  public ExperimentalBidirectionalStream.Builder setTrafficStatsTag(int tag) {
    this.trafficStatsTagSet = true;
    this.trafficStatsTag = tag;
    return (ExperimentalBidirectionalStream.Builder) this;
  }

  @Override
  public ExperimentalBidirectionalStream.Builder setTrafficStatsUid(int uid) {
    this.trafficStatsUidSet = true;
    this.trafficStatsUid = uid;
    return (ExperimentalBidirectionalStream.Builder) this;
  }

  @Override
  public ExperimentalBidirectionalStream.Builder setHttpMethod(String method) {
    Objects.requireNonNull(method, "Method is required.");
    this.method = method;
    return (ExperimentalBidirectionalStream.Builder) this;
  }

  // Network binding is not supported; the builder is returned unchanged.
  @Override
  public BidirectionalStream.Builder bindToNetwork(long network) {
    return (BidirectionalStream.Builder) this;
  }

  @Override
  public ExperimentalBidirectionalStream build() {
    String method = this.method;
    int priority = this.priority;
    boolean delayHeaders = this.delayHeaders;
    ArrayList annotations = this.annotations;
    boolean tagSet = this.trafficStatsTagSet;
    int tag = this.trafficStatsTag;
    boolean uidSet = this.trafficStatsUidSet;
    int uid = this.trafficStatsUid;
    EngineHolder engineHolder = this.engineHolder;

    // The adapter must be handed to the engine before the stream exists, so its streamWrapper link
    // is filled in only after the stream is built.
    CallbackAdapter callbackAdapter = new CallbackAdapter(this.callback);
    HttpEngine engine = engineHolder.engine;
    String url = this.url;
    android.net.http.BidirectionalStream.Builder builder =
      engine.newBidirectionalStreamBuilder(url, this.executor, callbackAdapter);
    RequestBuilderHelper.setMethod(builder, method);

    for (Object element : this.headers) {
      Map.Entry header = (Map.Entry) element;
      RequestBuilderHelper.addHeader(builder, (String) header.getKey(), (String) header.getValue());
    }

    RequestBuilderHelper.setPriority(builder, priority);
    RequestBuilderHelper.setDelayHeaders(builder, delayHeaders);
    if (tagSet) {
      RequestBuilderHelper.setTrafficStatsTag(builder, tag);
    }
    if (uidSet) {
      RequestBuilderHelper.setTrafficStatsUid(builder, uid);
    }

    android.net.http.BidirectionalStream stream = builder.build();
    StreamWrapper nativeStream = new StreamWrapper(stream, engineHolder, url, annotations);
    // Sets the adapter's streamWrapper to the same object returned to the caller.
    callbackAdapter.streamWrapper = nativeStream;

    return nativeStream;
  }
}
