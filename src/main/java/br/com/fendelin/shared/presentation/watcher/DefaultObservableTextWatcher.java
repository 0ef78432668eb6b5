/*
 * Formats the edited text in place after each change, then publishes the formatted result through
 * the parent's after-change stream; before-change events go straight to the parent.
 */
package br.com.fendelin.shared.presentation.watcher;

import android.text.Editable;

import br.com.fendelin.shared.presentation.formatter.BaseFieldFormatter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>
 * Default {@link ObservableTextWatcherChange} with support to format the text
 * after change.
 *
 */
public class DefaultObservableTextWatcher extends ObservableTextWatcherChange {
    private BaseFieldFormatter formatter;

    /**
     * Set while this watcher rewrites the editable, so the afterTextChanged calls fired by its own
     * edits return at once.
     */
    private AtomicBoolean formatting = new AtomicBoolean(false);

    /**
     * @param formatter Formatter instance to format the text
     */
    public DefaultObservableTextWatcher(BaseFieldFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        super.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!formatting.get()) {
            formatting.set(true);
            String formatted = formatter.format(editable.toString());
            // Clears the whole content, then appends the formatted characters one by one; each
            // edit re-fires this method, which the flag turns into a no-op.
            editable.replace(0, editable.length(), "");
            for (char ch : formatted.toCharArray()) {
                editable.insert(editable.length(), String.valueOf(ch));
            }
            // Runs after the rewrite, so subscribers of afterChanged get the formatted text, not
            // the raw input.
            super.afterTextChanged(editable);
            formatting.set(false);
        }
    }
}
