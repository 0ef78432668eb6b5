/*
 * Holds a policy's number, type, title and subtitle for the card editor and gives them value
 * semantics. The constructor checks each argument for null in declaration order, so the first null
 * argument decides the exception message. equals accepts any PolicyBundle and compares it through
 * its accessors, and hashCode mixes the four string hashes in the same order, so equal bundles
 * hash alike. toString prints the four fields in that order.
 */
package br.com.fendelin.ui.account.payment.creditcard;

/**
 * Value holder for the policy the card editor works on. All four fields are non-null from
 * construction on.
 */
abstract class $AutoValue_CreditCardEditorFragment_PolicyBundle extends CreditCardEditorFragment.PolicyBundle {

    private final String number;
    private final String type;
    private final String title;
    private final String subTitle;

    $AutoValue_CreditCardEditorFragment_PolicyBundle(
            String number,
            String type,
            String title,
            String subTitle) {
        // For example, passing null for both type and title throws "Null type", because type is
        // checked first.
        if (number == null) {
            throw new NullPointerException("Null number");
        }
        this.number = number;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (subTitle == null) {
            throw new NullPointerException("Null subTitle");
        }
        this.subTitle = subTitle;
    }

    @Override
    public String number() {
        return number;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String subTitle() {
        return subTitle;
    }

    @Override
    public String toString() {
        return "PolicyBundle{"
                + "number=" + number + ", "
                + "type=" + type + ", "
                + "title=" + title + ", "
                + "subTitle=" + subTitle
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparing against the abstract type, not this class, lets any PolicyBundle with the same
        // four values count as equal.
        if (o instanceof CreditCardEditorFragment.PolicyBundle) {
            CreditCardEditorFragment.PolicyBundle that = (CreditCardEditorFragment.PolicyBundle) o;
            return this.number.equals(that.number())
                    && this.type.equals(that.type())
                    && this.title.equals(that.title())
                    && this.subTitle.equals(that.subTitle());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field's hash, so after the first
        // pair h$ is 1000003 ^ number.hashCode(); later products wrap on int overflow, and field
        // order changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= number.hashCode();
        h$ *= 1000003;
        h$ ^= type.hashCode();
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= subTitle.hashCode();
        return h$;
    }

}
