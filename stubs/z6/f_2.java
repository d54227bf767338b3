// Stand-ins for App Center's typed event properties under their obfuscated names (z6.*): a is the
// name, b the value, type the type name.
package z6;

public abstract class f_2 {
    public String a;

    public abstract String getType();
}
