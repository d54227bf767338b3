package app.ads2;

/**
 * tryShow increments count and resets it to 0 once it reaches limit.
 */
public final class Counter {
    public int count;
    public final int limit;

    public Counter(int count, int limit) {
        this.count = count;
        this.limit = limit;
    }
}
