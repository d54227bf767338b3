// Stand-in for an App Center typed event property (see z6.f_2): a string value.
package z6;

public class e_2 extends f_2 {
    public String b;

    @Override
    public String getType() {
        return "string";
    }
}
