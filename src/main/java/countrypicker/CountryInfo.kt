package countrypicker

/** A country the phone number can be from: its dial code, its ISO code (lower case), name and flag. */
data class CountryInfo(val extension: String, val shortCode: String, val name: String, val flag: String)

/** A row of the country picker. */
typealias CountryPickerItem = CountryInfo
