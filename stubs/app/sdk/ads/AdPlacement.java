// Stand-in for the ad SDK's ad placement.
package app.sdk.ads;

public interface AdPlacement {

    String getPlacementId();
}
