package app.ads2;

/**
 * InterstitialManager.show increments count and resets it to 0 once it reaches interval.
 */
public final class Counter {
    public int count;
    public final int interval;

    public Counter(int count, int interval) {
        this.count = count;
        this.interval = interval;
    }
}
