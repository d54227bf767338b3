// The cache writer under the name config.Config: Glide's DiskCache.Writer.
package config

typealias Config = com.bumptech.glide.load.engine.cache.DiskCache.Writer
