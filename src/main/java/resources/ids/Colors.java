/*
 * Lists color resource identifiers as static int constants, one per name, so code can look up
 * colors by id. Every value is fixed in this class. All but one are written at the declaration,
 * while bg_gray is declared blank and assigned in the static block at the end. Read down the list,
 * the values rise, so the table is in ascending id order.
 */
package resources.ids;

/**
 * Declared final so it cannot be subclassed, and every member is static, so callers read the ids
 * through the class name.
 */
public final class Colors {
    /**
     * Each field with an initializer is a compile-time constant, so javac copies its value into
     * any class that uses it; a changed number here reaches that class only after it is recompiled
     * too.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    /**
     * Neighbouring ids here differ by one, 2131099649 then 2131099650, but the list has gaps
     * elsewhere, so never derive one id by adding an offset to another.
     */
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_hint_foreground_material_dark = 2131099654;
    public static final int abc_hint_foreground_material_light = 2131099655;
    public static final int abc_input_method_navigation_guard = 2131099656;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    /**
     * abc_search_url_text and its _normal, _pressed and _selected variants hold four consecutive
     * ids, 2131099661 to 2131099664; each is its own constant, and the suffix is part of the name.
     */
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    public static final int abc_tint_btn_checkable = 2131099667;
    public static final int abc_tint_default = 2131099668;
    public static final int abc_tint_edittext = 2131099669;
    public static final int abc_tint_seek_thumb = 2131099670;
    public static final int abc_tint_spinner = 2131099671;
    public static final int abc_tint_switch_track = 2131099672;
    /**
     * The step from abc_tint_switch_track at 2131099672 to this 2131099674 skips 2131099673, one
     * of the gaps that rules out offset arithmetic.
     */
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    public static final int background_floating_material_dark = 2131099683;
    public static final int background_floating_material_light = 2131099684;
    public static final int background_material_dark = 2131099685;
    public static final int background_material_light = 2131099686;
    /**
     * A blank final with no initializer is not a constant variable, so users read it at run time,
     * which makes the JVM initialize this class first, and it cannot serve as a switch case label.
     */
    public static final int bg_gray;
    /**
     * The static block gives bg_gray 2131099687, which falls between background_material_light at
     * 2131099686 and this 2131099691, so ascending order still holds.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099691;
    public static final int bright_foreground_disabled_material_light = 2131099692;
    public static final int bright_foreground_inverse_material_dark = 2131099693;
    public static final int bright_foreground_inverse_material_light = 2131099694;
    public static final int bright_foreground_material_dark = 2131099695;
    public static final int bright_foreground_material_light = 2131099696;
    public static final int button_material_dark = 2131099697;
    public static final int button_material_light = 2131099698;
    public static final int cardview_dark_background = 2131099699;
    public static final int cardview_light_background = 2131099700;
    public static final int cardview_shadow_end_color = 2131099701;
    public static final int cardview_shadow_start_color = 2131099702;
    public static final int checkbox_color = 2131099704;
    public static final int checkbox_unchecked_color = 2131099705;
    /**
     * colorAccent and colorPrimary keep mixed-case names, yet their ids stay in the same rising
     * sequence, 2131099706 then 2131099708.
     */
    public static final int colorAccent = 2131099706;
    public static final int colorPrimary = 2131099708;
    public static final int colorPrimaryDark = 2131099709;
    /**
     * The design_ entries begin at 2131099733, a jump of 24 from colorPrimaryDark at 2131099709.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099733;
    public static final int design_default_color_primary = 2131099734;
    public static final int design_default_color_primary_dark = 2131099735;
    public static final int design_error = 2131099736;
    public static final int design_fab_shadow_end_color = 2131099737;
    public static final int design_fab_shadow_mid_color = 2131099738;
    public static final int design_fab_shadow_start_color = 2131099739;
    public static final int design_fab_stroke_end_inner_color = 2131099740;
    public static final int design_fab_stroke_end_outer_color = 2131099741;
    public static final int design_fab_stroke_top_inner_color = 2131099742;
    public static final int design_fab_stroke_top_outer_color = 2131099743;
    public static final int design_snackbar_background_color = 2131099744;
    public static final int design_tint_password_toggle = 2131099745;
    public static final int dim_foreground_disabled_material_dark = 2131099747;
    public static final int dim_foreground_disabled_material_light = 2131099748;
    public static final int dim_foreground_material_dark = 2131099749;
    public static final int dim_foreground_material_light = 2131099750;
    public static final int error_color_material_dark = 2131099752;
    public static final int error_color_material_light = 2131099753;
    public static final int foreground_material_dark = 2131099759;
    public static final int foreground_material_light = 2131099760;
    /**
     * highlighted_text_material_dark at 2131099806 is 46 above foreground_material_light at
     * 2131099760.
     */
    public static final int highlighted_text_material_dark = 2131099806;
    public static final int highlighted_text_material_light = 2131099807;
    /**
     * The material_ entries run 2131099868 to 2131099879 without a gap, twelve consecutive ids.
     */
    public static final int material_blue_grey_800 = 2131099868;
    public static final int material_blue_grey_900 = 2131099869;
    public static final int material_blue_grey_950 = 2131099870;
    public static final int material_deep_teal_200 = 2131099871;
    public static final int material_deep_teal_500 = 2131099872;
    public static final int material_grey_100 = 2131099873;
    public static final int material_grey_300 = 2131099874;
    public static final int material_grey_50 = 2131099875;
    public static final int material_grey_600 = 2131099876;
    public static final int material_grey_800 = 2131099877;
    public static final int material_grey_850 = 2131099878;
    public static final int material_grey_900 = 2131099879;
    /**
     * The mtrl_ entries, followed by the two notification_ ones, run unbroken from 2131099881 to
     * 2131099908.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099881;
    public static final int mtrl_bottom_nav_item_tint = 2131099882;
    public static final int mtrl_btn_bg_color_disabled = 2131099883;
    public static final int mtrl_btn_bg_color_selector = 2131099884;
    public static final int mtrl_btn_ripple_color = 2131099885;
    public static final int mtrl_btn_stroke_color_selector = 2131099886;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099887;
    public static final int mtrl_btn_text_color_disabled = 2131099888;
    public static final int mtrl_btn_text_color_selector = 2131099889;
    public static final int mtrl_btn_transparent_bg_color = 2131099890;
    public static final int mtrl_chip_background_color = 2131099891;
    public static final int mtrl_chip_close_icon_tint = 2131099892;
    public static final int mtrl_chip_ripple_color = 2131099893;
    public static final int mtrl_chip_text_color = 2131099894;
    public static final int mtrl_fab_ripple_color = 2131099895;
    public static final int mtrl_scrim_color = 2131099896;
    public static final int mtrl_tabs_colored_ripple_color = 2131099897;
    public static final int mtrl_tabs_icon_color_selector = 2131099898;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099899;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099900;
    public static final int mtrl_tabs_ripple_color = 2131099901;
    public static final int mtrl_text_btn_text_color_selector = 2131099902;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099903;
    public static final int mtrl_textinput_disabled_color = 2131099904;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099905;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099906;
    public static final int notification_action_color_filter = 2131099907;
    public static final int notification_icon_bg_color = 2131099908;
    /**
     * The primary_ entries run 2131099914 to 2131099921 with no gap, then ripple_material_dark
     * resumes at 2131099923.
     */
    public static final int primary_dark_material_dark = 2131099914;
    public static final int primary_dark_material_light = 2131099915;
    public static final int primary_material_dark = 2131099916;
    public static final int primary_material_light = 2131099917;
    public static final int primary_text_default_material_dark = 2131099918;
    public static final int primary_text_default_material_light = 2131099919;
    public static final int primary_text_disabled_material_dark = 2131099920;
    public static final int primary_text_disabled_material_light = 2131099921;
    public static final int ripple_material_dark = 2131099923;
    public static final int ripple_material_light = 2131099924;
    /**
     * row_active at 2131099925 and search_icon_color at 2131099927 differ by two, so even names
     * that sit next to each other in the list can skip ids.
     */
    public static final int row_active = 2131099925;
    public static final int search_icon_color = 2131099927;
    public static final int secondary_text_default_material_dark = 2131099928;
    public static final int secondary_text_default_material_light = 2131099929;
    public static final int secondary_text_disabled_material_dark = 2131099930;
    public static final int secondary_text_disabled_material_light = 2131099931;
    /**
     * The switch_thumb and tooltip entries, with transparent_black, close the table with the
     * unbroken run 2131099951 to 2131099959, the largest id in the class.
     */
    public static final int switch_thumb_disabled_material_dark = 2131099951;
    public static final int switch_thumb_disabled_material_light = 2131099952;
    public static final int switch_thumb_material_dark = 2131099953;
    public static final int switch_thumb_material_light = 2131099954;
    public static final int switch_thumb_normal_material_dark = 2131099955;
    public static final int switch_thumb_normal_material_light = 2131099956;
    public static final int tooltip_background_dark = 2131099957;
    public static final int tooltip_background_light = 2131099958;
    public static final int transparent_black = 2131099959;

    static {
        // Runs once while the class is initialized, so code outside this class that reads bg_gray
        // sees this value rather than an int's default zero; a blank final static field must be
        // assigned exactly once here or the class does not compile.
        bg_gray = 2131099687;
    }
}
