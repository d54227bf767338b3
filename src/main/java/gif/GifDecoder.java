/*
 * Declares a decoder interface with a method returning a nullable Bitmap, one returning a non-null
 * ByteBuffer, four int methods, b(), clear(), and an empty nested interface.
 */
package gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public interface GifDecoder {
    @Nullable
    Bitmap a();

    void b();

    int c();

    void clear();

    int d();

    @NonNull
    ByteBuffer e();

    int f();

    int g();

    interface a_3 {}
}
