// Stand-in for the transport library's payload encoding under the name transport.Encoding, as "proto".
package transport

data class Encoding(val name: String)
