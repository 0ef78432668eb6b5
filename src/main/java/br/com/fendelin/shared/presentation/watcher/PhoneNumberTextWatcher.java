/*
 * Reformats an EditText's content as a phone number after each edit and puts the cursor back near
 * where the user was typing. beforeTextChanged records the old text and edit start, and the next
 * afterTextChanged reads them once the new text is known, so each edit needs that order. Errors
 * during formatting are logged to Crashlytics rather than thrown.
 */
package br.com.fendelin.shared.presentation.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import br.com.fendelin.shared.presentation.phone.PhoneFormatter;

import com.crashlytics.android.Crashlytics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>
 * TextWatcher to format the text as phone number.
 *
 */
public class PhoneNumberTextWatcher implements TextWatcher {
    private final EditText editText;
    private final PhoneFormatter formatter;

    /**
     * Captured in beforeTextChanged and read by the following afterTextChanged.
     */
    private int cursorBefore;
    private String textBefore;

    private final AtomicBoolean formatting = new AtomicBoolean(false);

    /**
     * @param editText  EditText to bind the watcher
     * @param formatter Formatter instance
     */
    public PhoneNumberTextWatcher(EditText editText, PhoneFormatter formatter) {
        this.editText = editText;
        this.formatter = formatter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        cursorBefore = start;
        textBefore = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // the flag keeps setText below from re-entering this watcher
        if (formatting.get() || editText == null) return;

        try {
            formatting.set(true);
            int cursor = cursorBefore;
            String before = textBefore;
            String clean = editable.toString();

            String formatted = formatter.formatNumber(editable.toString());
            editText.setText(formatted);
            // position cursor
            if (clean.length() > before.length()) {
                // Counts the characters that followed the edit in the old text and places the
                // cursor that far from the end of the formatted text. Example: old "12", typing at
                // start 2 gives 2 - 2 = 0 after it; if formatted is "(12) 3" the cursor lands at
                // 6, the end.
                int preCursor = formatted.length() - (before.length() - cursor);
                // After an insert, a cursor right behind a separator is moved forward past it.
                if (preCursor < formatted.length() && !Character.isDigit(formatted.charAt(preCursor - 1))) {
                    preCursor++;
                }
                editText.setSelection(preCursor < 0 ? 0 : preCursor);
            } else {
                // On deletion the count comes from the new raw text instead, and a cursor behind a
                // separator moves back one.
                int preCursor = formatted.length() - (clean.length() - cursor);
                if (preCursor > 0 && !Character.isDigit(formatted.charAt(preCursor - 1))) {
                    preCursor--;
                }
                editText.setSelection(preCursor < 0 ? 0 : preCursor);
            }
        } catch (Throwable ex) {
            // Failures, including those from the formatter, are reported instead of crashing
            // input; finally still clears the flag.
            Crashlytics.logException(ex);
        } finally {
            formatting.set(false);
        }
    }
}
