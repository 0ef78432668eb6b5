/*
 * Event wrapping one boolean set at construction; there is no setter, so the value never changes
 * afterwards.
 */
package br.com.fendelin.ui.base.event;

public final class BooleanEvent {

    private boolean value;

    public BooleanEvent(final boolean value) {
        super();
        this.value = value;
    }

    public final boolean getValue() {
        return value;
    }
}
