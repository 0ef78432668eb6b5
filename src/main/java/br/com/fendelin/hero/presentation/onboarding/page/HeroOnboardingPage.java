/*
 * Fixed set of three onboarding steps, each tying a title string, a description string and a
 * drawable to one constant. Being an enum, each constant is Serializable and can travel in
 * fragment arguments; title(), description() and image() return the raw resource ids.
 */
package br.com.fendelin.hero.presentation.onboarding.page;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import br.com.fendelin.hero.R;

public enum HeroOnboardingPage {
    STEP_ONE(
            R.string.hero_onboarding_step_one_title,
            R.string.hero_onboarding_step_one_description,
            R.drawable.hero_onboarding_1
    ),
    STEP_TWO(
            R.string.hero_onboarding_step_two_title,
            R.string.hero_onboarding_step_two_description,
            R.drawable.hero_onboarding_2
    ),
    STEP_THREE(
            R.string.hero_onboarding_step_three_title,
            R.string.hero_onboarding_step_three_description,
            R.drawable.hero_onboarding_page_self_alert_bg
    );

    /**
     * Values are resource ids, not text; callers resolve them through setText or setImageResource.
     */
    @StringRes
    private final int titleRes;
    @StringRes
    private final int descriptionRes;
    @DrawableRes
    private final int imageRes;

    HeroOnboardingPage(@StringRes int titleRes, @StringRes int descriptionRes, @DrawableRes int imageRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.imageRes = imageRes;
    }

    @StringRes
    public final int title() {
        return titleRes;
    }

    @StringRes
    public final int description() {
        return descriptionRes;
    }

    @DrawableRes
    public final int image() {
        return imageRes;
    }
}
