package br.com.fendelin.shared.presentation.formatter;

/**
 * Basic field formatting interface
 */
public interface BaseFieldFormatter {
    /**
     * Format given string
     *
     * @param text to be formatted
     * @return formatted text
     */
    String format(String text);
}
