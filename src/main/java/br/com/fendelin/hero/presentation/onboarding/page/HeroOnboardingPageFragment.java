/*
 * Plain page of the onboarding pager that shows one step's image, title and description.
 * newInstance stores the step in the fragment arguments under EXTRA_PAGE, and onViewCreated reads
 * it back after the layout is inflated, so the step survives fragment recreation.
 */
package br.com.fendelin.hero.presentation.onboarding.page;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fendelin.hero.R;

public class HeroOnboardingPageFragment extends Fragment {

    public static HeroOnboardingPageFragment newInstance(@NonNull HeroOnboardingPage page) {
        final HeroOnboardingPageFragment fragment = new HeroOnboardingPageFragment();
        final Bundle args = new Bundle();
        args.putSerializable("EXTRA_PAGE", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_hero_onboarding_page, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() is null unless the fragment came from newInstance, and the cast assumes
        // EXTRA_PAGE holds a HeroOnboardingPage; either mismatch fails here.
        HeroOnboardingPage page = (HeroOnboardingPage) getArguments().getSerializable("EXTRA_PAGE");

        ImageView pageImage = view.findViewById(R.id.page_image);
        TextView pageTitle = view.findViewById(R.id.page_title);
        TextView pageDescription = view.findViewById(R.id.page_description);

        pageImage.setImageResource(page.image());
        pageTitle.setText(page.title());
        pageDescription.setText(page.description());
    }
}
