// Stand-in for an App Center typed event property (see z6.f_2): a boolean value.
package z6;

public class a_2 extends f_2 {
    public boolean b;

    @Override
    public String getType() {
        return "boolean";
    }
}
