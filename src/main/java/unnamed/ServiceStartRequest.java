package unnamed;

import android.app.Service;

/**
 * Immutable pairing of a service with a start ID; neither field can be reassigned.
 */
public final class ServiceStartRequest {
  public final int startId;
  public final Service service;

  /**
   * @param service The service.
   * @param startId The start ID.
   */
  public ServiceStartRequest(Service service, int startId) {
    this.startId = startId;
    this.service = service;
  }
}
