// Stand-in for an App Center typed event property (see z6.f_2): a dateTime value.
package z6;

public class b_2 extends f_2 {
    public java.util.Date b;

    @Override
    public String getType() {
        return "dateTime";
    }
}
