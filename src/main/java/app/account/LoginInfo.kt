/*
 * avatarUrl defaults to empty, while userInfo and url stay null until a caller sets them.
 */
package app.account

/**
 * The signed-in page account: the avatar URL the page showed, the app's user it belongs to, and
 * the URL the avatar was last downloaded from.
 */
class LoginInfo(var avatarUrl: String = "") {
    var userInfo: UserInfo? = null
    var url: String? = null
}
