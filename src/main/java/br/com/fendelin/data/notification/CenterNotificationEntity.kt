/*
 * Holds one notification-center entry as Gson reads and writes it: each field but seen is bound to
 * a JSON key from the companion constants, and seen is a mutable flag.
 */
package br.com.fendelin.data.notification

import com.google.gson.annotations.SerializedName

import java.util.Date

data class CenterNotificationEntity(
    @SerializedName(TITLE)
    val title: String? = "",
    @SerializedName(DESCRIPTION)
    val description: String? = "",
    @SerializedName(ICON_URL)
    val iconUrl: String? = "",
    @SerializedName(DEEPLINK)
    val deeplink: String? = "",
    @SerializedName(IDENTIFIER)
    val identifier: String? = "",
    @SerializedName(TYPE)
    val type: String? = "",
    @SerializedName(DATE)
    val date: Date? = null,
    var seen: Boolean = false
) {
    /**
     * Key names used by the SerializedName annotations; renaming one changes the stored JSON, so
     * entries saved under an old name come back without that value.
     */
    companion object {
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val ICON_URL = "iconUrl"
        const val DEEPLINK = "deeplink"
        const val IDENTIFIER = "identifier"
        const val TYPE = "type"
        const val DATE = "date"
    }
}
