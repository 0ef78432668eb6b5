// Stand-in for MaterialDrawer (heinrichreimer fork), written for this project, because the library
// is not served here. Only the members the app calls.
package com.heinrichreimersoftware.materialdrawer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.heinrichreimersoftware.materialdrawer.structure.DrawerItem;
import com.heinrichreimersoftware.materialdrawer.structure.DrawerProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling navigation drawer: profiles on top, then items and dividers in the order added.
 * Every profile, item and divider is a real child view.
 */
public class DrawerView extends ScrollView {

    private static final int APP_BAR_HEIGHT_DP = 56;
    private static final int MAX_DRAWER_WIDTH_DP = 320;

    private final LinearLayout profileContainer;
    private final LinearLayout itemContainer;
    private final List<DrawerItem> items = new ArrayList<>();
    private final List<DrawerProfile> profiles = new ArrayList<>();
    private DrawerProfile.OnProfileClickListener onProfileClickListener;
    private int maxWidth;

    public DrawerView(Context context) {
        this(context, null);
    }

    public DrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        profileContainer = new LinearLayout(context);
        profileContainer.setOrientation(LinearLayout.VERTICAL);
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        itemContainer.setPadding(0, dp(8), 0, dp(8));
        content.addView(profileContainer, matchWrap());
        content.addView(itemContainer, matchWrap());
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        resetDrawerMaxWidth();
    }

    /** Adds the given items, in order, below the existing items and dividers. */
    public void addItems(DrawerItem... newItems) {
        for (DrawerItem item : newItems) {
            addItem(item);
        }
    }

    /** Adds a thin horizontal line below the existing items and dividers. */
    public void addDivider() {
        View divider = new View(getContext());
        divider.setBackgroundColor(0x1F000000);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1));
        params.topMargin = dp(8);
        params.bottomMargin = dp(8);
        itemContainer.addView(divider, params);
    }

    /** Removes all items and dividers. */
    public void clearItems() {
        for (DrawerItem item : items) {
            item.setChangeListener(null);
        }
        items.clear();
        itemContainer.removeAllViews();
    }

    /** Returns the first item with the given id, or null. */
    public DrawerItem findItemById(long id) {
        for (DrawerItem item : items) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    /** Adds a profile header view above the items. */
    public void addProfile(final DrawerProfile profile) {
        Context context = getContext();
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.BOTTOM);
        view.setId(profile.getViewId());
        view.setMinimumHeight(dp(144));
        view.setPadding(dp(16), dp(16), dp(16), dp(8));
        if (profile.getBackground() != null) {
            view.setBackground(profile.getBackground());
        } else {
            view.setBackgroundColor(Color.DKGRAY);
        }

        ImageView avatar = new ImageView(context);
        avatar.setImageDrawable(profile.getRoundedAvatar());
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(64), dp(64));
        avatarParams.bottomMargin = dp(16);
        view.addView(avatar, avatarParams);

        TextView name = text(context, profile.getName(), 14, Color.WHITE);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        view.addView(name, matchWrap());
        TextView description = text(context, profile.getDescription(), 14, 0xB3FFFFFF);
        view.addView(description, matchWrap());

        view.setClickable(true);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onProfileClickListener != null) {
                    onProfileClickListener.onClick(profile, profile.getId());
                }
            }
        });

        profiles.add(profile);
        profileContainer.addView(view, matchWrap());
    }

    /** Removes all profiles. */
    public void clearProfiles() {
        profiles.clear();
        profileContainer.removeAllViews();
    }

    /** Sets the listener told about clicks on any profile; replaces the previous one. */
    public void setOnProfileClickListener(DrawerProfile.OnProfileClickListener listener) {
        this.onProfileClickListener = listener;
    }

    /**
     * Limits the drawer's width to the screen width minus the app bar height (56dp), and to at
     * most 320dp.
     */
    public void resetDrawerMaxWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int byScreen = metrics.widthPixels - dp(APP_BAR_HEIGHT_DP);
        int limit = dp(MAX_DRAWER_WIDTH_DP);
        maxWidth = byScreen > 0 ? Math.min(byScreen, limit) : limit;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (maxWidth > 0) {
            if (mode == MeasureSpec.UNSPECIFIED) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
            } else if (size > maxWidth) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, mode);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void addItem(final DrawerItem item) {
        Context context = getContext();
        final LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(dp(48));
        row.setPadding(dp(16), dp(8), dp(16), dp(8));

        final ImageView image = new ImageView(context);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(dp(24), dp(24));
        imageParams.rightMargin = dp(32);
        row.addView(image, imageParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        final TextView primary = text(context, null, 14, 0xDE000000);
        primary.setTypeface(Typeface.DEFAULT_BOLD);
        final TextView secondary = text(context, null, 14, 0x8A000000);
        texts.addView(primary, matchWrap());
        texts.addView(secondary, matchWrap());
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        Runnable bind = new Runnable() {
            @Override
            public void run() {
                row.setId(item.getViewId());
                image.setImageDrawable(item.getImage());
                image.setVisibility(item.getImage() != null ? View.VISIBLE : View.INVISIBLE);
                show(primary, item.getTextPrimary());
                show(secondary, item.getTextSecondary());
            }
        };
        bind.run();
        item.setChangeListener(bind);

        row.setClickable(true);
        row.setFocusable(true);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerItem.OnItemClickListener listener = item.getOnItemClickListener();
                if (listener != null) {
                    listener.onClick(item, item.getId(), items.indexOf(item));
                }
            }
        });

        items.add(item);
        itemContainer.addView(row, matchWrap());
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text != null ? View.VISIBLE : View.GONE);
    }

    private static TextView text(Context context, String text, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setSingleLine(true);
        show(view, text);
        return view;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
