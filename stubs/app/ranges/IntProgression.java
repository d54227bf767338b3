// Stand-in for the standard library's int progression (step 1) under the name app.ranges.IntProgression.
package app.ranges;

public class IntProgression {
    public final int first;
    public final int last;

    public IntProgression(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
