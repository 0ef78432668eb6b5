/*
 * Publishes one dynamic launcher shortcut that opens the hero deep link, and reports its use to
 * the launcher. Both methods fetch ShortcutManager from the held Context and do nothing below API
 * 25, where that service does not exist. They share the id "HERO_SHORTCUT_ID", so
 * reportHeroShortcutUsed refers to the shortcut that enableHeroShortcut adds.
 */
package br.com.fendelin.hero.domain.shortcut;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;

import br.com.fendelin.hero.R;

import java.util.Collections;

public class HeroShortcutManagerImpl implements HeroShortcutManager {

  /**
   * The link carries utm_campaign=utm_shortcut, so opens from this shortcut can be told apart from
   * the widget's utm_widget link.
   */
  private final Uri shortcutUri = Uri.parse("fendelin://hero")
      .buildUpon()
      .appendQueryParameter("utm_campaign", "utm_shortcut")
      .build();
  private Context context;

  public HeroShortcutManagerImpl(@NonNull Context context) {
    this.context = context;
  }

  @TargetApi(Build.VERSION_CODES.N_MR1)
  @Override
  public void reportHeroShortcutUsed() {
    if (Build.VERSION.SDK_INT >= 25) {
      ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
      shortcutManager.reportShortcutUsed("HERO_SHORTCUT_ID");
    }
  }

  @TargetApi(Build.VERSION_CODES.N_MR1)
  @Override
  public void enableHeroShortcut() {
    if (Build.VERSION.SDK_INT >= 25) {
      ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);

      Intent deepLink = new Intent(Intent.ACTION_VIEW, shortcutUri);

      ShortcutInfo shortcut =
          new ShortcutInfo.Builder(context, "HERO_SHORTCUT_ID")
              .setShortLabel(context.getString(R.string.shortcut_hero_short_label))
              .setLongLabel(context.getString(R.string.shortcut_hero_long_label))
              .setDisabledMessage(context.getString(R.string.shortcut_hero_disabled))
              .setIcon(Icon.createWithResource(context, R.drawable.ic_hero_shortcut))
              .setIntent(deepLink)
              .build();
      // Adding a dynamic shortcut whose id already exists updates that shortcut instead of adding
      // a second one, so repeated calls are harmless.
      shortcutManager.addDynamicShortcuts(Collections.singletonList(shortcut));
    }
  }
}
