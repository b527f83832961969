// Stand-in for the ad SDK's timer setting.
package lib.core.base.config;

public final class TimerSpec {

    public final long start;
    public final long interval;

    public TimerSpec(long start, long interval) {
        this.start = start;
        this.interval = interval;
    }
}
