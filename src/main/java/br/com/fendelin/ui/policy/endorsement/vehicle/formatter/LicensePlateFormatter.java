/*
 * Normalizes a typed plate for display by stripping non-alphanumerics, inserting a hyphen after
 * the third character when more follow, and uppercasing. A null input is returned unchanged.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle.formatter;

import br.com.fendelin.shared.presentation.formatter.BaseFieldFormatter;

public class LicensePlateFormatter implements BaseFieldFormatter {
    @Override
    public String format(String licensePlate) {

        String license = licensePlate;
        if (license != null) {
            license = license.replaceAll("[^0-9a-zA-Z]", "");

            if (license.length() > 8) {
                license = license.substring(0, 7);
            }

            // For example, "abc 1d23" becomes "abc1d23", then "abc-1d23", then "ABC-1D23". Input
            // of three or fewer characters gets no hyphen.
            if (license.length() > 3) {
                license = license.substring(0, 3) + "-" + license.substring(3);
            }

            license = license.toUpperCase();
        }

        return license;
    }
}
