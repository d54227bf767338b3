// Stand-in for a library's dropped-event record (obfuscated in the original): its reasons.
package app.errors

interface DroppedEvent {
    enum class ErrorCode { INVALID_PAYLOD }
}
