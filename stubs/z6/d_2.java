// Stand-in for an App Center typed event property (see z6.f_2): a double value.
package z6;

public class d_2 extends f_2 {
    public double b;

    @Override
    public String getType() {
        return "double";
    }
}
