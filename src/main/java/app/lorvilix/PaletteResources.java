/*
 * Two int resource identifier constants; being compile-time constants, they are inlined where
 * used.
 */
package app.lorvilix;

public final class PaletteResources {
  public static final int color_list = 2130903041;
  public static final int seekbar_colors = 2130903042;
}
