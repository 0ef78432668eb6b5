/*
 * Reformats a card-number or expiry Editable in place while the user types, stripping old
 * separators and reinserting them at fixed positions. Both methods share one static flag, so a
 * call made while either is already rewriting the text returns the text untouched. That stops the
 * nested text-change callbacks caused by their own edits from running the formatting again.
 */
package br.com.fendelin.ui.account.payment.creditcard.utils;

import android.text.Editable;

import java.util.concurrent.atomic.AtomicBoolean;

public class MaskFormatter {

	// Prevents re-entry while the Editable is being modified by the formatter itself
	private static AtomicBoolean formatting;

	static {

		formatting = new AtomicBoolean(false);
	}

	public static String maskCreditCardNumber(Editable s) {

		// Text longer than 19 characters, which is 16 digits plus three spaces, is returned as is.
		if (formatting.get() || s.length() > 19) {

			return s.toString();
		}

		formatting.set(true);

		int index = s.toString().indexOf(" ");
		while (index >= 0) {

			s.replace(index, index + 1, "");
			index = s.toString().indexOf(" ");
		}

		// A space goes before every fourth digit, and the following slot is five characters on.
		// For example, "41111111" becomes "4111 1111", and 16 digits get spaces at 4, 9 and 14 for
		// 19 characters in total.
		index = 4;

		while (index < s.length()) {

			if (!(s.toString().charAt(index) == ' ')) {

			    s.insert(index, " ");
			}

			index = index + 5;
		}

		formatting.set(false);

		return s.toString();
	}

	public static String maskCreditCardExpiration(Editable s) {

		if (formatting.get() || s.length() > 5) {

			return s.toString();
		}

		formatting.set(true);

		int index = s.toString().indexOf("/");
		while (index >= 0) {

			s.replace(index, index + 1, "");
			index = s.toString().indexOf("/");
		}

		// For example, "1225" becomes "12/25", while "12" stays without a slash.
		if (s.toString().length() >= 3 && s.toString().charAt(2) != '/')
			s.insert(2, "/");

		formatting.set(false);

		return s.toString();
	}
}
