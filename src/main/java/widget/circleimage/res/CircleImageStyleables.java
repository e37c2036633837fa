package widget.circleimage.res;

/**
 * Attribute indices into the CircleImageView array; each index must equal the position of its
 * attribute in that array.
 */
public final class CircleImageStyleables {
  /**
   * Attributes that can be used with a CircleImageView.
   *
   * @see #CircleImageView_civ_border_color
   * @see #CircleImageView_civ_border_overlay
   * @see #CircleImageView_civ_border_width
   * @see #CircleImageView_civ_circle_background_color
   * @see #CircleImageView_civ_fill_color
   */
  public static final int[] CircleImageView;

  /**
   * <p/>This symbol is the offset where the civ_border_color
   * attribute's value can be found in the {@link #CircleImageView} array.
   */
  public static final int CircleImageView_civ_border_color;
  /**
   * <p/>This symbol is the offset where the civ_border_overlay
   * attribute's value can be found in the {@link #CircleImageView} array.
   */
  public static final int CircleImageView_civ_border_overlay;
  /**
   * <p/>This symbol is the offset where the civ_border_width
   * attribute's value can be found in the {@link #CircleImageView} array.
   */
  public static final int CircleImageView_civ_border_width;
  /**
   * <p/>This symbol is the offset where the civ_circle_background_color
   * attribute's value can be found in the {@link #CircleImageView} array.
   */
  public static final int CircleImageView_civ_circle_background_color;
  /**
   * <p/>This symbol is the offset where the civ_fill_color
   * attribute's value can be found in the {@link #CircleImageView} array.
   */
  public static final int CircleImageView_civ_fill_color;

  static {
    // These are set in the static block, not in their declarations, so they are not compile-time
    // constants: readers fetch them at run time and they cannot be used as switch case labels.
    CircleImageView_civ_border_color = 0;
    CircleImageView_civ_border_overlay = 1;
    CircleImageView_civ_border_width = 2;
    CircleImageView_civ_circle_background_color = 3;
    CircleImageView_civ_fill_color = 4;
    // Order matters: border_color, border_overlay, border_width, circle_background_color,
    // fill_color must stay at positions 0 to 4 to match the index fields above.
    CircleImageView = new int[]{2130968731, 2130968732, 2130968733, 2130968734, 2130968735};
  }
}
