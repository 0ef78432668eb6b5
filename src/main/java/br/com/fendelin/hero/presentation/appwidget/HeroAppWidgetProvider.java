/*
 * Draws the hero home-screen widget, whose button opens the hero deep link tagged with utm_widget.
 * The system's onUpdate callback and a custom APPWIDGET_UPDATE broadcast both end in
 * updateWidgets. The broadcast path does not read widget ids from the intent; it asks
 * AppWidgetManager for every id bound to this provider. Each widget gets a new RemoteViews with
 * the click intent attached, which is then pushed to AppWidgetManager.
 */
package br.com.fendelin.hero.presentation.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import br.com.fendelin.hero.R;

public class HeroAppWidgetProvider extends AppWidgetProvider {


  public static final Uri HERO_URI_FROM_WIDGET = Uri.parse("fendelin://hero/")
      .buildUpon()
      .appendQueryParameter("utm_campaign", "utm_widget")
      .build();

  @Override
  public void onReceive(Context context, Intent intent) {
    // The superclass call comes first so that standard widget broadcasts still reach onUpdate and
    // the other callbacks.
    super.onReceive(context, intent);
    if ("br.com.fendelin.hero.appwidget.action.APPWIDGET_UPDATE".equals(intent.getAction())) {
      final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
      final ComponentName componentName = new ComponentName(context.getPackageName(), getClass().getName());
      final int[] widgetIds = appWidgetManager.getAppWidgetIds(componentName);
      updateWidgets(context, appWidgetManager, widgetIds);
    }
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    super.onUpdate(context, appWidgetManager, appWidgetIds);
    updateWidgets(context, appWidgetManager, appWidgetIds);
  }

  private static void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    for (final int appWidgetId : appWidgetIds) {
      // Request code 0 and an identical intent give every widget the same PendingIntent.
      // FLAG_UPDATE_CURRENT reuses that intent and replaces its extras instead of creating a new
      // one.
      PendingIntent pendingIntent = PendingIntent.getActivity(
          context,
          0,
          new Intent(Intent.ACTION_VIEW, HERO_URI_FROM_WIDGET),
          PendingIntent.FLAG_UPDATE_CURRENT
      );
      final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.hero_appwidget_layout);
      views.setOnClickPendingIntent(R.id.app_widget_button, pendingIntent);
      appWidgetManager.updateAppWidget(appWidgetId, views);
    }
  }
}
