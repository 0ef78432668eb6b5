/*
 * Lists the three support channels in the menu, each pairing a title string resource with an icon
 * drawable resource that the view reads through description() and drawable().
 */
package br.com.fendelin.ui.support;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import br.com.fendelin.R;

public enum SupportOption {

	CHAT(R.string.chat_support_title, R.drawable.ic_chat),
	CALL_CENTER(R.string.call_support_title, R.drawable.ic_tel),
	EMAIL(R.string.email_support_title, R.drawable.ic_mail);

	@StringRes private final int descriptionRes;
	@DrawableRes private final int drawableRes;

	SupportOption(@StringRes int descriptionRes, @DrawableRes int drawableRes) {
		this.descriptionRes = descriptionRes;
		this.drawableRes = drawableRes;
	}

	@StringRes public final int description() {
		return descriptionRes;
	}

	@DrawableRes public final int drawable() {
		return drawableRes;
	}

}
