// Stand-in for a media player component under the obfuscated name n2.b_2; only its nested type is
// named by the code.
package n2;

public class b_2 {
    public static class a_2 {
    }
}
