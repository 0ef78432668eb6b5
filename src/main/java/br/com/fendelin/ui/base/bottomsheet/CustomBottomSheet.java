/*
 * Bottom sheet dialog base that applies the app's BottomSheetDialog style and adjusts its window
 * every time it starts.
 */
package br.com.fendelin.ui.base.bottomsheet;

import android.os.Build;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.WindowManager;

import br.com.fendelin.R;

public class CustomBottomSheet extends BottomSheetDialogFragment {

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialog;
    }

    @Override
    public void onStart() {

        super.onStart();

        // On Lollipop and later the window height is forced to wrap its content, and on older
        // releases the window is flagged fullscreen instead. Both run after super.onStart, when
        // the dialog's window already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
        } else {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
