// Stand-in for Lottie's value parser interface under the obfuscated name x.z_2.
package x;

import java.io.IOException;

public interface z_2<T> {
    T b(y.c_2 reader, float scale) throws IOException;
}
