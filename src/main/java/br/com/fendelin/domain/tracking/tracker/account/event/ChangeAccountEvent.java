package br.com.fendelin.domain.tracking.tracker.account.event;

import android.support.annotation.NonNull;

import br.com.fendelin.shared.domain.tracking.PlatformEvent;

/**
 * One event name for every account change; the changed field ("Name", "Email", "Phone",
 * "Password") goes in the "Field" parameter.
 */
public class ChangeAccountEvent extends PlatformEvent {

    public ChangeAccountEvent(@NonNull String field) {
        super("Change Account");
        addParameter("Field", field);
    }
}
