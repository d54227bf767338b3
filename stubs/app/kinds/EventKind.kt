// Stand-in for a library's event priority (obfuscated in the original).
package app.kinds

enum class EventKind { DEFAULT, LOW, HIGH }
