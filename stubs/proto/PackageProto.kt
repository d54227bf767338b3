// Stand-in for Kotlin metadata's package message under the name proto.PackageProto.
package proto

interface PackageProto
