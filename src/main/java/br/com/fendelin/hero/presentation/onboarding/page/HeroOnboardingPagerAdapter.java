/*
 * Pager adapter that turns the given step array into fragments, giving the last position the
 * self-alert page and every other position the plain page.
 */
package br.com.fendelin.hero.presentation.onboarding.page;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class HeroOnboardingPagerAdapter extends FragmentPagerAdapter {
    private final HeroOnboardingPage[] pages;

    public HeroOnboardingPagerAdapter(@NonNull FragmentManager fm, @NonNull HeroOnboardingPage[] pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public Fragment getItem(int position) {
        // With three pages, position 2 gives 2 + 1 == 3, so only that index gets the self-alert
        // fragment.
        final boolean thisIsTheLastPage = getCount() == position + 1;

        if (thisIsTheLastPage) return HeroOnboardingPageSelfAlertFragment.newInstance(pages[position]);

        return HeroOnboardingPageFragment.newInstance(pages[position]);
    }
}
