package br.com.fendelin;

/**
 * A utility class that is used as an accessor for constant IDs of fields annotated with {@link android.databinding.Bindable}
 */
public class BR {
  /**
   * Data binding reserves 0 for "all properties changed". The other IDs must stay distinct from it
   * and from each other.
   */
  public static final int _all = 0;

  public static final int currentActivityStatus = 1;

  public static final int dataLoaded = 2;

  public static final int footerDrawable = 3;

  public static final int showFooterMessage = 4;

  public static final int viewModel = 5;

  public static final int visible = 6;
}
