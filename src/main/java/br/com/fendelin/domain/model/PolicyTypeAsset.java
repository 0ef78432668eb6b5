/*
 * Maps each policy type to the colors, drawables, title, theme and quotation url the UI shows for
 * it. Lookups go through fromType or getType, which fall back to NEW when no constant matches. NEW
 * is the catch-all and has no policy type. It stores -1 instead of a resource id for the summary
 * icon, quotation icon, claim status background and theme, and it has an empty quotation url.
 */
package br.com.fendelin.domain.model;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;

import br.com.fendelin.R;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.model.PolicyVO;

import java.util.List;

/**
 * Assets tied to the {@link PolicyType} model.
 */
public enum PolicyTypeAsset {
    HOME(PolicyType.HOME, R.color.home,
            R.drawable.ic_bg_home, R.drawable.ic_home_small, R.drawable.ic_home, R.drawable.ic_summary_home, R.drawable.ic_quotation_home,R.drawable.ic_home_claim,
            R.string.policy_home, R.style.FendelinTheme_White_Modal_Home, "https://insurer.example/home/order/new/"),
    LIFE(PolicyType.LIFE, R.color.life,
            R.drawable.ic_bg_life, R.drawable.ic_life_small, R.drawable.ic_life, R.drawable.ic_summary_life,R.drawable.ic_quotation_life,R.drawable.ic_life_claim,
            R.string.policy_life, R.style.FendelinTheme_White_Modal_Life, "https://insurer.example/life/order/new/"),
    AUTO(PolicyType.AUTO, R.color.auto,
            R.drawable.ic_bg_auto, R.drawable.ic_auto_small, R.drawable.ic_auto, R.drawable.ic_summary_auto,R.drawable.ic_quotation_auto,R.drawable.ic_auto_claim,
            R.string.policy_auto, R.style.FendelinTheme_White_Modal_Auto, "https://insurer.example/auto/order/new/"),
    /**
     * Catch-all for unknown or missing policy types; its null policyType means fromType never
     * matches it inside the loop.
     */
    NEW(null, R.color.colorPrimary,
            R.drawable.ic_bg_new, R.drawable.ic_new_small, R.drawable.ic_new, - 1, - 1,- 1,
            R.string.policy_others, - 1, "");

    private final PolicyType policyType;
    @ColorRes private final int backgroundColor;
    @DrawableRes private final int backgroundImage;
    @DrawableRes private final int iconSmall;
    @DrawableRes private final int icon;
    @DrawableRes private final int summaryIcon;
    @DrawableRes private final int quotationIcon;
    @DrawableRes private int claimStatusBackground;
    @StringRes private final int title;
    @StyleRes private int theme;
    /**
     * Empty for NEW.
     */
    private final String quotationUrl;

    PolicyTypeAsset(PolicyType policyType, @ColorRes int backgroundColor, @DrawableRes int backgroundImage, @DrawableRes int iconSmall, @DrawableRes int icon, @DrawableRes int summaryIcon, @DrawableRes int quotationIcon, @DrawableRes int  claimStatusBackground, @StringRes int title, @StyleRes int theme, String url) {
        this.policyType = policyType;
        this.backgroundColor = backgroundColor;
        this.backgroundImage = backgroundImage;
        this.iconSmall = iconSmall;
        this.icon = icon;
        this.summaryIcon = summaryIcon;
        this.quotationIcon = quotationIcon;
        this.claimStatusBackground = claimStatusBackground;
        this.title = title;
        this.theme = theme;
        this.quotationUrl = url;
    }

    /********************************************
     * Asset resolution.
     ********************************************/

    public static PolicyTypeAsset fromType(PolicyType type) {
        // Linear scan over the constants. The null check skips NEW, so a null or unmatched type
        // falls through to the final return of NEW; for example, fromType(PolicyType.LIFE) returns
        // LIFE.
        for (PolicyTypeAsset asset : values()) {
            if (asset.policyType != null && asset.policyType.equals(type)) {
                return asset;
            }
        }

        return NEW;
    }

    /**
     * Resolves the color resource to a color value through ContextCompat; getBackgroundColor
     * returns the raw resource id instead.
     */
    public final int getResolvedBackgroundColor(Context context) {
        return ContextCompat.getColor(context, backgroundColor);
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final int getBackgroundImage() {
        return backgroundImage;
    }

    public final int getIconSmall() {
        return iconSmall;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getSummaryIcon() {
        return summaryIcon;
    }

    public final int getTitle() {
        return title;
    }

    /**
     * Null only for NEW.
     */
    @Nullable public final PolicyType getPolicyType() {
        return policyType;
    }

    public final String getQuotationUrl() {
        return quotationUrl;
    }

    public final int getQuotationIcon() {
        return quotationIcon;
    }

    public final int getClaimStatusBackground() {
        return claimStatusBackground;
    }

    /**
     * Returns -1 for NEW, which has no modal style.
     */
    public final int getTheme() {
        return theme;
    }

    /**
     * Picks the asset for the policy at position currentItem. A position at or past the end of the
     * list gives NEW; for example, index 3 in a list of three policies returns NEW.
     */
    public static PolicyTypeAsset getType(List<PolicyVO> policies, int currentItem) {
        PolicyTypeAsset current = NEW;

        if (currentItem < policies.size()) {
            PolicyVO policyVO = policies.get(currentItem);
            current = PolicyTypeAsset.fromType(policyVO.getPolicyType());
        }

        return current;
    }
}
