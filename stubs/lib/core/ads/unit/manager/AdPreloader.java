// Stand-in for the ad SDK's ad loader: loads one ad per empty slot.
package lib.core.ads.unit.manager;

import java.util.function.Consumer;

import lib.core.ads.NativeAdHolder;
import lib.core.ads.unit.bucket.AdBucket;

public final class AdPreloader implements Consumer<Object> {

    public final AdBucket bucket;

    public AdPreloader(AdBucket bucket) {
        this.bucket = bucket;
    }

    @Override
    public void accept(Object slot) {
        if (bucket.ads.get(slot) == null) {
            bucket.ads.put(slot, new NativeAdHolder(bucket.activity));
        }
    }
}
