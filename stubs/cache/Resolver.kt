// Stand-in for an image cache under the name cache.Resolver: the file kept for a key, and storing
// one (Glide's disk cache calls, without delete and clear).
package cache

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File

interface Resolver {
    fun get(key: Key): File?

    fun put(key: Key, writer: DiskCache.Writer)
}
