/*
 * Holds a user's key, an optional display name and a mutable avatar file path, and carries them
 * across Android Parcels. writeToParcel writes the three strings in field order, and
 * UserInfoCreator, exposed as CREATOR, reads them back in that same order. equals and hashCode
 * both use all three fields. Changing avatarPath therefore changes the hash of an instance already
 * stored in a hash set or map key.
 */
package app.account

import android.os.Parcel
import android.os.Parcelable

class UserInfo(val key: String, val name: String?, var avatarPath: String): Parcelable {
    class UserInfoCreator: Parcelable.Creator<UserInfo> {
        /**
         * The read order must match writeToParcel: key, name, avatarPath. A null key or avatarPath
         * reads back as ""; a null name stays null, so the copy equals the original.
         */
        override fun createFromParcel(parcel: Parcel): UserInfo = UserInfo(
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString() ?: ""
        )
        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Combines the fields with multiplier 31; a null name contributes 0, matching equals treating
     * two null names as equal.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + avatarPath.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is UserInfo -> return false
            other.key != key -> return false
            other.name != name -> return false
            other.avatarPath != avatarPath -> return false
            else -> return true
        }
    }

    override fun toString(): String
        = "UserInfo(key=$key, name=$name, avatarPath=$avatarPath)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(avatarPath)
    }

    companion object {
        @JvmField val CREATOR: UserInfoCreator = UserInfoCreator()
    }
}
