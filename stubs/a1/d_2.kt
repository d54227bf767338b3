// Stand-in for Glide's object-key signature under its shrunk name: the served ObjectKey.
package a1

typealias d_2 = com.bumptech.glide.signature.ObjectKey
