// Stand-in for the ad SDK's ad event listener.
package lib.core.ads.unit.manager;

public interface AdEventListener {
}
