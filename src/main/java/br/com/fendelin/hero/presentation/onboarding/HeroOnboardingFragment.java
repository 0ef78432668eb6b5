/*
 * Shows the onboarding steps as a swipeable pager with a dot indicator, both fading in when the
 * view is created. Each page selection is reported to the host activity through
 * HeroOnboardingListener. The listener is captured in onAttach, before the view exists, so page
 * callbacks can always use it.
 */
package br.com.fendelin.hero.presentation.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.fendelin.hero.R;
import br.com.fendelin.hero.presentation.onboarding.page.HeroOnboardingPage;
import br.com.fendelin.hero.presentation.onboarding.page.HeroOnboardingPagerAdapter;

import me.relex.circleindicator.CircleIndicator;

public class HeroOnboardingFragment extends Fragment {

    private final String TAG = HeroOnboardingFragment.class.getSimpleName();
    /**
     * Set in onAttach and used by the page-change callback.
     */
    HeroOnboardingListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hero_onboarding, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View root = getView();
        if (root != null) {
            ViewPager viewPager = (ViewPager) root.findViewById(R.id.viewpager);

            // The page order is fixed here: steps one, two and three, which are positions 0 to 2
            // reported to the listener.
            viewPager.setAdapter(new HeroOnboardingPagerAdapter(getChildFragmentManager(), new HeroOnboardingPage[]{HeroOnboardingPage.STEP_ONE, HeroOnboardingPage.STEP_TWO, HeroOnboardingPage.STEP_THREE}));
            // Starts transparent so the animation fades it in over 750 ms.
            viewPager.setAlpha(0f);
            viewPager.animate().alpha(1f).setDuration(750L).start();

            CircleIndicator pageIndicator = (CircleIndicator) root.findViewById(R.id.indicator);
            pageIndicator.setAlpha(0f);
            pageIndicator.setViewPager(viewPager);
            // The indicator fades in 200 ms after the pager, and it must be bound to the pager
            // after the adapter is set.
            pageIndicator.animate().alpha(1f).setDuration(750L).setStartDelay(200).start();

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Only selection is forwarded, with no deduplication; scroll offsets and state
                    // changes are ignored.
                    listener.onPageChangeListener(position);

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to a host that does not implement the listener fails at once with
        // ClassCastException, rather than later on the first page change.
        if (context instanceof HeroOnboardingListener) {
            this.listener = (HeroOnboardingListener) context;
        } else {
            throw new ClassCastException(TAG + ": Activity doesn't implement HeroOnboardingListener.");
        }
    }

    /**
     * Implemented by the host activity, which passes the position on to its presenter.
     */
    public interface HeroOnboardingListener {
        void onPageChangeListener(int position);
    }
}
