/*
 * Requests the device's OUID from a bound OpenID service over Binder. A ServiceConnection stores
 * the service object and notifies on lock when the service connects. getOpenId then sends the
 * caller's package name and the SHA-1 hex of its first signing certificate, and both values are
 * cached in fields once found. One shared instance is reached through Holder.
 */
package app.openid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.openid.remote.OpenIdService;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class OpenIdClient {

    public OpenIdService service = null;
    public String packageName = null;
    public String signature = null;
    public final Object lock = new Object();
    public final OpenIdClient.InnerServiceConnection connection = new OpenIdClient.InnerServiceConnection();

    /**
     * Asks the connected OpenID service for the OUID; returns an empty string when it has none.
     */
    public final String getOpenId(Context context) throws RemoteException {
        if (TextUtils.isEmpty(this.packageName)) {
            this.packageName = context.getPackageName();
        }

        // signature stays null when the lookup fails, and TextUtils.isEmpty treats null as empty,
        // so the lookup is retried on the next call.
        if (TextUtils.isEmpty(this.signature)) {
            this.signature = getSignatureSha1Hex(context, this.packageName);
        }

        // onServiceConnected must have set the service first, and it must be a Stub.Proxy; with no
        // connection the field is null and the call throws.
        OpenIdService.Stub.Proxy proxy = (OpenIdService.Stub.Proxy) this.service;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String openId;
        try {
            // The interface token goes first so the receiving stub can check it; the three strings
            // follow in a fixed order.
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(this.packageName);
            data.writeString(this.signature);
            data.writeString("OUID");
            proxy.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // Rethrows any exception the remote side wrote before the result string is read.
            reply.readException();
            openId = reply.readString();
        } finally {
            // Parcels come from a shared pool, so both are recycled even when the transaction
            // throws.
            reply.recycle();
            data.recycle();
        }
        // A null or empty reply becomes an empty string, so callers never receive null.
        return TextUtils.isEmpty(openId) ? "" : openId;
    }

    @Nullable
    private static String getSignatureSha1Hex(Context context, String packageName) {
        String hex = null;
        Signature[] signatures;
        try {
            // An unknown package leaves signatures null, and the method then returns null.
            signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            signatures = null;
        }

        if (signatures != null && signatures.length > 0) {
            byte[] signature = signatures[0].toByteArray();

            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                if(messageDigest != null) {
                    byte[] digest = messageDigest.digest(signature);
                    StringBuilder stringBuilder1 = new StringBuilder();
                    int index1 = 0;
                    for(int byteArrayLength = digest.length; index1 < byteArrayLength; ++ index1) {
                        byte byteChar = digest[index1];
                        // OR-ing with 0x100 forces three hex digits, so substring(1, 3) keeps a
                        // zero-padded pair. For example, byte 0x0A gives "10a" and then "0a", and
                        // a 20-byte SHA-1 digest yields 40 lowercase characters.
                        stringBuilder1.append(Integer.toHexString(byteChar & 0xFF | 0x100).substring( 1, 3));
                    }
                    hex = stringBuilder1.toString();
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

        return hex;
    }

    final class InnerServiceConnection implements ServiceConnection {
        public final void onServiceConnected(ComponentName name, IBinder service) {
            OpenIdService openIdService;
            if (service == null) {
                openIdService = null;
            } else {
                // A service in the same process returns its own object; otherwise calls go through
                // a Binder proxy.
                IInterface localInterface = service.queryLocalInterface("com.heytap.openid.IOpenID");
                openIdService = localInterface != null && localInterface instanceof OpenIdService
                        ? (OpenIdService) localInterface
                        : new OpenIdService.Stub.Proxy(service);
            }

            // Assigned before notify, so a thread woken on lock sees the service.
            OpenIdClient.this.service = openIdService;
            synchronized (OpenIdClient.this.lock) {
                (OpenIdClient.this.lock).notify();
            }
        }

        public final void onServiceDisconnected(ComponentName name) {
            // Clearing the field makes later getOpenId calls throw until the service reconnects.
            OpenIdClient.this.service = null;
        }
    }

    public static final class Holder {
        /**
         * Created when Holder is first accessed, through JVM class initialisation, which runs once
         * per class loader.
         */
        public static final OpenIdClient INSTANCE = new OpenIdClient();
    }
}
