/*
 * Builds a queued ad-loading task. The constructor passes a ten-slot TaskPool, plus the shared
 * executor, store, runner and downloader, to QueuedTask. It keeps the config, ad unit id and
 * request id, and creates one AdLoader bound to this task with the error limit, timeout and
 * UI-side collaborators.
 */
package unnamed;

/**
 * Task implementation for the ad loader
 */
public final class AdLoadTask extends QueuedTask {
  public static final AdDefaults DEFAULT_CONFIG = new AdDefaults();

  public final AdConfig adConfig;
  public final AdSettings settings;
  public final AdLoader loader;
  public final TaskExecutor taskExecutor;
  public final String adUnitId;
  public final String requestId;

  public boolean finished = false;

  public final TaskCallback timeoutHandler = new TaskCallback(this, 8);

  public AdLoadTask(
      AdConfig adConfig,
      TaskRunner taskRunner,
      UiExecutor uiExecutor,
      AdHolder adHolder,
      AdListeners adListeners,
      Object adOwner,
      int downgradableErrorLimit,
      int timeoutMillis,
      String adUnitId,
      String requestId,
      TaskExecutor taskExecutor,
      TaskStore store,
      Downloader downloader) {
    super(new TaskPool(10), taskExecutor, store, taskRunner, downloader, false);
    this.taskExecutor = taskExecutor;
    this.adConfig = adConfig;
    this.adUnitId = adUnitId;
    this.requestId = requestId;
    // The settings reference is read from the holder once, at construction; if adHolder.settings
    // is reassigned later, this field keeps the old object.
    settings = adHolder.settings;
    Object placeholder = AdLoader.EMPTY;
    Object payload = adConfig.payload;

    loader =
        new AdLoader(
            this,
            downgradableErrorLimit,
            taskExecutor,
            adOwner,
            uiExecutor,
            adListeners,
            adHolder,
            timeoutMillis);
  }
}
