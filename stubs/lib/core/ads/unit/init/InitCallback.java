// Stand-in for the ad SDK's initialisation callback.
package lib.core.ads.unit.init;

public interface InitCallback {

    void onInitCallback();
}
