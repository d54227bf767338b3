// Stand-in for the download library's entry point under the obfuscated name v5.d_2: one
// dispatcher (a) for the process.
package v5;

import a6.b_2;

public final class d_2 {
    private static d_2 instance;
    public final b_2 a = new b_2();

    public static synchronized d_2 a() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }
}
