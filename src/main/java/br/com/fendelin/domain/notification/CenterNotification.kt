/*
 * Models a notification-center entry that can be built from a push payload's JSON with Gson. The
 * JSON keys live in the companion constants, which the SerializedName annotations reuse. Each
 * entry has a Type whose string, drawable and color resources give it a label, icon and
 * background. Type.fromString turns stored type names back into constants and falls back to
 * GENERAL.
 */
package br.com.fendelin.domain.notification

import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes

import br.com.fendelin.R

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Every parsed field is nullable, and seen is the only mutable property, so an existing instance
 * can be marked seen in place.
 */
data class CenterNotification(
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
        val type: Type? = Type.NEWS,

        @SerializedName(DATE)
        val date: Date? = null,

        var seen: Boolean = false
) {
    enum class Type(
            @StringRes val title: Int,
            @DrawableRes val drawable: Int,
            @ColorRes val backgroundColor: Int
    ) {
        @SerializedName("news")
        NEWS(
                R.string.notification_type_news,
                R.drawable.notification_news,
                R.color.green_40B668
        ),
        @SerializedName("alert")
        ALERT(
                R.string.notification_type_alert,
                R.drawable.notification_alert,
                R.color.orange_F8AC26
        ),
        @SerializedName("promotion")
        PROMOTION(
                R.string.notification_type_promotion,
                R.drawable.notification_promotion,
                R.color.orange_faded_orange_EE6F59
        ),
        /**
         * GENERAL has no serialized name and is the fallback that fromString returns for null,
         * empty or unmatched input.
         */
        GENERAL(
                R.string.notification_type_general,
                R.drawable.notification_general,
                R.color.purple_624197
        );

        companion object {
            @JvmStatic
            fun fromString(type: String?) = when {
                type.isNullOrEmpty() -> GENERAL
                // Matching is exact and case-sensitive against the constant name, so "NEWS" yields
                // NEWS while "news" falls through to GENERAL.
                type == NEWS.name -> NEWS
                type == ALERT.name -> ALERT
                type == PROMOTION.name -> PROMOTION
                else -> GENERAL
            }
        }
    }

    companion object {
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val ICON_URL = "iconUrl"
        const val DEEPLINK = "deeplink"
        const val IDENTIFIER = "identifier"
        const val TYPE = "type"
        const val DATE = "date"

        /**
         * Creates a new Gson on each call and reads the lowercase type values through the enum's
         * serialized names.
         */
        @JvmStatic
        fun fromPushExtras(notificationJson: String): CenterNotification =
                Gson().fromJson(notificationJson, CenterNotification::class.java)
    }
}
