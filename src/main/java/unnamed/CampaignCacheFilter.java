/*
 * Serves CampaignCacheClient in two roles. As a consumer it stores or clears the client's cached
 * CampaignSettings, depending on mode. As a predicate it decides whether a cached response is
 * still fresh, using the response's expiration time or the age of the cache file.
 */
package unnamed;

import java.io.File;

public final class CampaignCacheFilter implements ValueConsumer, ValuePredicate {

   public final int mode;
   public final CampaignCacheClient owner;

   public CampaignCacheFilter(CampaignCacheClient owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public void accept(Object value) {
      // Mode 0 stores the value as the cached response. Every other mode ignores the value and
      // clears the cache.
      switch(this.mode) {
      case 0:
         this.owner.cachedResponse = (CampaignSettings)value;
         return;
      default:
         this.owner.cachedResponse = null;
      }
   }

   // A cached response stays valid until its expiration time, or, without one, for a day after the cache file was written.
   @Override
   public boolean test(Object value) {
      CampaignSettings response = (CampaignSettings)value;
      CampaignCacheClient owner = this.owner;
      long expiration = response.getExpirationTimestamp();
      long now = System.currentTimeMillis();
      File cacheFile = new File(owner.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");

      // For example, with no expiration and a file last written at time T, a check at T+86,399,999
      // ms keeps the response and one at T+86,400,000 ms drops it. If the file is missing, the
      // response is kept.
      if(expiration != 0L?now >= expiration:cacheFile.exists() && now >= cacheFile.lastModified() + 86400000L) {
         return false;
      } else {
         return true;
      }
   }
}
