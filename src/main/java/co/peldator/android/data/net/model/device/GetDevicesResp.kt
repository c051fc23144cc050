/*
 * Gson model of a device record that can also be passed between Android components as a
 * Parcelable. writeToParcel writes the eleven fields in declaration order, and CREATOR reads them
 * back in that same order, so the two lists must always change together. lastLogin is the only
 * nullable Int and is framed by a presence flag.
 */
package co.peldator.android.data.net.model.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetDevicesResp(

	@SerializedName("country_code")
	val countryCode: String? = null,

	@SerializedName("language_code")
	val languageCode: String? = null,

	@SerializedName("soft_version")
	val softVersion: String? = null,

	@SerializedName("device_model")
	val deviceModel: String? = null,

	@SerializedName("notification_token")
	val notificationToken: String? = null,

	@SerializedName("last_login")
	val lastLogin: Int? = null,

	@SerializedName("system_name")
	val systemName: String? = null,

	@SerializedName("system_version")
	val systemVersion: String? = null,

	@SerializedName("timezone_id")
	val timezoneId: String? = null,

	@SerializedName("id")
	val id: String? = null,

	@SerializedName("soft_name")
	val softName: String? = null
) : Parcelable {
    /**
     * Zero says the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(countryCode)
        writeString(languageCode)
        writeString(softVersion)
        writeString(deviceModel)
        writeString(notificationToken)
        // Parcel has no nullable int, so a 0 or 1 flag goes first: null writes only 0, while 42
        // writes 1 and then 42.
        if (lastLogin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lastLogin)
        }
        writeString(systemName)
        writeString(systemVersion)
        writeString(timezoneId)
        writeString(id)
        writeString(softName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetDevicesResp> = object : Parcelable.Creator<GetDevicesResp> {
            override fun createFromParcel(source: Parcel): GetDevicesResp {
                // Reads in the exact write order; for lastLogin, a flag of 0 yields null, and any
                // other flag reads the next int as the value.
                return GetDevicesResp(
                        countryCode           = source.readString(),
                        languageCode          = source.readString(),
                        softVersion           = source.readString(),
                        deviceModel           = source.readString(),
                        notificationToken     = source.readString(),
                        lastLogin             = if (source.readInt() == 0) null else source.readInt(),
                        systemName            = source.readString(),
                        systemVersion         = source.readString(),
                        timezoneId            = source.readString(),
                        id                    = source.readString(),
                        softName              = source.readString()
                )
            }

            override fun newArray(size: Int): Array<GetDevicesResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
