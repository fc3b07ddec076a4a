/*
 * I/O failure carrying an HTTP response code; the message is built from that code, and the
 * constant 2004 goes to the parent constructor.
 */
package unnamed;

import java.util.Map;

public final class ResponseCodeException extends HttpIoException {
  public final int responseCode;

  public ResponseCodeException(int responseCode, BaseException originalException,
      Map responseHeaderFields) {
    super(MessageBuilder.concat(responseCode, "Response code: "), originalException, 2004);
    this.responseCode = responseCode;
  }
}
