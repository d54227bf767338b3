// Stand-ins for the transport library's transport under the names app.encoding.*: events of a
// context, in an encoding, handed to a sender.
package app.encoding

import transport.Encoding

interface TransportContext

interface TransportSender

class Transport<T>(val context: TransportContext, val encoding: Encoding, val sender: TransportSender)
