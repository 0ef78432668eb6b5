/*
 * Declares the hero shortcut operations, both annotated for API level 25 (N_MR1) and up.
 */
package br.com.fendelin.hero.domain.shortcut;

import android.annotation.TargetApi;
import android.os.Build;

public interface HeroShortcutManager {

  @TargetApi(Build.VERSION_CODES.N_MR1)
  void enableHeroShortcut();

  @TargetApi(Build.VERSION_CODES.N_MR1)
  void reportHeroShortcutUsed();
}
