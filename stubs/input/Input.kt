// The cache key under the name input.Input: Glide's Key.
package input

typealias Input = com.bumptech.glide.load.Key
