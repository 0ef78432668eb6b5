/*
 * Supplies a fragment whose only job is to inflate the splash layout; it has no arguments,
 * listeners or state, so newInstance just wraps the constructor.
 */
package br.com.fendelin.wear.presentation.home.loading;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.fendelin.R;

public class SplashFragment extends Fragment{

    public static SplashFragment newInstance(){
        return new SplashFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the view to container itself.
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }
}
