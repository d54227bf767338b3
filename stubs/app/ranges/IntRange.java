// Stand-in for the standard library's int range under the name app.ranges.IntRange: start to
// endInclusive, written "0..3".
package app.ranges;

public final class IntRange extends IntProgression {
    public IntRange(int start, int endInclusive) {
        super(start, endInclusive);
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
