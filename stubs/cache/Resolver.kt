// Stand-in for an image cache under the name cache.Resolver: the file kept for a key, and storing
// one (Glide's disk cache calls, without delete and clear).
package cache

import java.io.File

interface Resolver {
    fun get(input: input.Input): File?

    fun put(input: input.Input, config: config.Config)
}
