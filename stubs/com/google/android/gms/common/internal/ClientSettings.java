// Stand-in for Google Play services' client settings (not served).
package com.google.android.gms.common.internal;

/**
 * This class is empty here, while the real ClientSettings carries the account and scopes that a
 * client connects with.
 */
public final class ClientSettings {
}
