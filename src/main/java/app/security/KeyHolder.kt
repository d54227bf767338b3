package app.security

/**
 * The Base64 public key that purchase signatures are checked against. No key ships with the app,
 * so no signature verifies.
 */
open class KeyHolder(@JvmField val base64Key: String)
