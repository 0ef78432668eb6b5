package br.com.fendelin.shared.presentation;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * This activity wraps activities into calligraphy to change their font
 */
public class CalligraphyActivity extends AppCompatActivity {
    /**
     * The wrapper must be handed to super before any view is inflated, so every view this activity
     * inflates uses the Calligraphy font.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
