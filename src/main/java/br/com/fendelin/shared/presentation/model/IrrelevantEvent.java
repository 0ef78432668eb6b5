package br.com.fendelin.shared.presentation.model;

/**
 * Represents an irrelevant event, for listeners that do not care about the event.
 */
public enum IrrelevantEvent {
    /**
     * The single shared value passed when the event carries no data.
     */
    INSTANCE
}
