// Stand-in for an App Center typed event property (see z6.f_2): a long value.
package z6;

public class c_2 extends f_2 {
    public long b;

    @Override
    public String getType() {
        return "long";
    }
}
