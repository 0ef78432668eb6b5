/*
 * Maps each shared WearPolicyType to the color, drawable and string resource IDs the watch screens
 * use for it, and getByType gives the reverse lookup from a model type to its entry. Each entry's
 * values are set once in the constructor and are only read through getters afterwards.
 */
package br.com.fendelin.wear.presentation.domain;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import br.com.fendelin.R;
import br.com.fendelin.shared.model.wear.WearPolicyType;

/**
 * Holds Wear policy attributes configurations.
 */
public enum WearPolicyTypeVM {

    /**
     * Constructor arguments run type, color, icon, background, grid background, circle icon
     * background, action label, title; the drawables are all plain ints, so a swapped pair still
     * compiles.
     */
    AUTO(
            WearPolicyType.AUTO,
            R.color.auto, R.drawable.ic_auto, R.drawable.ic_bg_auto, R.drawable.background_auto_grid,
            R.drawable.ic_circle_auto_32dp,
            R.string.policy_action_label_auto, R.string.policy_title_auto),
    LIFE(
            WearPolicyType.LIFE,
            R.color.life, R.drawable.ic_life, R.drawable.ic_bg_life, R.drawable.background_life_grid,
            R.drawable.ic_circle_life_32dp,
            R.string.policy_action_label_life, R.string.policy_title_life),
    HOME(
            WearPolicyType.HOME,
            R.color.home, R.drawable.ic_home, R.drawable.ic_bg_home, R.drawable.background_home_grid,
            R.drawable.ic_circle_home_32dp,
            R.string.policy_action_label_home, R.string.policy_title_home),;

    private WearPolicyType type;

    private
    @ColorRes
    int color;
    private
    @DrawableRes
    int icon;
    private
    @DrawableRes
    int background;
    private
    @DrawableRes
    int backgroundGrid;
    /**
     * Filled from the circle drawable, the last of the four drawable arguments in each entry.
     */
    private
    @DrawableRes
    int iconBackground;
    /**
     * Named claimActionLabel here but passed in as policyActionLabelResId; both hold the same
     * string resource.
     */
    private
    @StringRes
    int claimActionLabel;
    private
    @StringRes
    int title;

    WearPolicyTypeVM(WearPolicyType type,
                     @ColorRes int color,
                     @DrawableRes int iconResId,
                     @DrawableRes int backgroundResId,
                     @DrawableRes int backgroundGridResId,
                     @DrawableRes int iconBackground,
                     @StringRes int policyActionLabelResId,
                     @StringRes int titleResId) {
        this.type = type;
        this.color = color;
        this.icon = iconResId;
        this.background = backgroundResId;
        this.backgroundGrid = backgroundGridResId;
        this.iconBackground = iconBackground;
        this.claimActionLabel = policyActionLabelResId;
        this.title = titleResId;
    }

    public final WearPolicyType getType() {
        return type;
    }

    public final
    @ColorRes
    int getColor() {
        return color;
    }

    public final
    @DrawableRes
    int getIcon() {
        return icon;
    }

    public final
    @DrawableRes
    int getBackground() {
        return background;
    }

    public final
    @DrawableRes
    int getBackgroundGrid() {
        return backgroundGrid;
    }

    public final
    @StringRes
    int getClaimActionLabel() {
        return claimActionLabel;
    }

    public final
    @DrawableRes
    int getIconBackground() {
        return iconBackground;
    }

    public final
    @StringRes int getTitle() {
        return title;
    }

    /**
     * Scans values() in declaration order and returns the first entry whose type equals the
     * argument. Callers must handle null, which comes back when nothing matches, for example for a
     * null argument, since equals(null) is false.
     */
    public static WearPolicyTypeVM getByType(WearPolicyType type) {
        for (WearPolicyTypeVM value : values()) {
            if (value.getType().equals(type)) {
                return value;
            }
        }

        return null;
    }

}
