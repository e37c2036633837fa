/*
 * Holds int identifier constants, one per name, that the code uses when it looks up views.
 * ColorAdapter's view holder, for example, passes view_color to findViewById. Being static final
 * ints with constant values, they are compile-time constants copied into the code that uses them,
 * so a changed value reaches a caller only after that caller is recompiled. The same property lets
 * them serve as case labels in a switch.
 */
package app.lorvilix;

public final class IdResources {
  public static final int CropOverlayView = 2131296258;
  public static final int CropProgressBar = 2131296259;
  public static final int ImageView_image = 2131296261;
  public static final int action0 = 2131296266;
  public static final int action_bar = 2131296267;
  public static final int action_bar_activity_content = 2131296268;
  public static final int action_bar_container = 2131296269;
  public static final int action_bar_root = 2131296270;
  public static final int action_bar_spinner = 2131296271;
  public static final int action_bar_subtitle = 2131296272;
  public static final int action_bar_title = 2131296273;
  public static final int action_container = 2131296275;
  public static final int action_context_bar = 2131296276;
  public static final int action_divider = 2131296277;
  public static final int action_image = 2131296279;
  public static final int action_menu_divider = 2131296280;
  public static final int action_menu_presenter = 2131296281;
  public static final int action_mode_bar = 2131296282;
  public static final int action_mode_bar_stub = 2131296283;
  public static final int action_mode_close_button = 2131296284;
  public static final int action_text = 2131296286;
  public static final int actions = 2131296287;
  public static final int activity_chooser_view_content = 2131296289;
  public static final int add = 2131296292;
  public static final int alertTitle = 2131296295;
  public static final int always = 2131296298;
  public static final int async = 2131296302;
  public static final int auto = 2131296306;
  public static final int beginning = 2131296327;
  public static final int blocking = 2131296329;
  public static final int bottom = 2131296331;
  public static final int buttonPanel = 2131296373;
  public static final int cancel_action = 2131296383;
  public static final int canvas = 2131296384;
  public static final int center = 2131296416;
  public static final int centerCrop = 2131296417;
  public static final int centerInside = 2131296418;
  public static final int checkbox = 2131296431;
  public static final int chronometer = 2131296435;
  public static final int collapseActionView = 2131296447;
  public static final int container = 2131296463;
  public static final int content = 2131296465;
  public static final int contentPanel = 2131296466;
  public static final int coordinator = 2131296475;
  public static final int cropImageView = 2131296487;
  public static final int crop_image_menu_crop = 2131296488;
  public static final int crop_image_menu_flip = 2131296489;
  public static final int crop_image_menu_flip_horizontally = 2131296490;
  public static final int crop_image_menu_flip_vertically = 2131296491;
  public static final int crop_image_menu_rotate_left = 2131296492;
  public static final int crop_image_menu_rotate_right = 2131296493;
  public static final int custom = 2131296498;
  public static final int customPanel = 2131296499;
  public static final int decor_content_parent = 2131296531;
  public static final int default_activity_button = 2131296532;
  public static final int design_bottom_sheet = 2131296536;
  public static final int design_menu_item_action_area = 2131296537;
  public static final int design_menu_item_action_area_stub = 2131296538;
  public static final int design_menu_item_text = 2131296539;
  public static final int design_navigation_view = 2131296540;
  public static final int disableHome = 2131296545;
  public static final int edit_query = 2131296570;
  public static final int end = 2131296577;
  public static final int end_padder = 2131296578;
  public static final int et_req_text = 2131296619;
  public static final int et_text = 2131296629;
  public static final int expand_activities_button = 2131296656;
  public static final int expanded_menu = 2131296659;
  public static final int fabDoneDoodle = 2131296661;
  public static final int fill = 2131296673;
  public static final int filled = 2131296676;
  public static final int fitCenter = 2131296682;
  public static final int fixed = 2131296683;
  public static final int forever = 2131296698;
  public static final int ghost_view = 2131296781;
  public static final int group_divider = 2131296784;
  public static final int home = 2131296806;
  public static final int homeAsUp = 2131296807;
  public static final int icon = 2131296810;
  public static final int icon_group = 2131296811;
  public static final int ifRoom = 2131296826;
  public static final int image = 2131296827;
  public static final int info = 2131296857;
  public static final int italic = 2131296921;
  public static final int item_touch_helper_previous_elevation = 2131296935;
  public static final int iv_close = 2131296960;
  public static final int iv_crop = 2131296964;
  public static final int iv_draw = 2131296973;
  public static final int iv_redo = 2131297024;
  public static final int iv_text = 2131297046;
  public static final int iv_undo = 2131297052;
  public static final int labeled = 2131297061;
  public static final int largeLabel = 2131297062;
  public static final int layoutBackImage = 2131297070;
  public static final int left = 2131297120;
  public static final int line1 = 2131297127;
  public static final int line3 = 2131297128;
  public static final int listMode = 2131297136;
  public static final int list_item = 2131297137;
  public static final int ll_draw_palette = 2131297228;
  public static final int ll_main_palette = 2131297280;
  public static final int ll_recycler_container = 2131297340;
  public static final int ll_seekBar = 2131297360;
  public static final int ll_text_palette = 2131297395;
  public static final int masked = 2131297421;
  public static final int media_actions = 2131297422;
  public static final int message = 2131297429;
  public static final int middle = 2131297446;
  public static final int mini = 2131297447;
  public static final int mtrl_child_content_container = 2131297449;
  public static final int mtrl_internal_children_alpha_tag = 2131297450;
  public static final int multiply = 2131297451;
  public static final int navigation_header_container = 2131297452;
  public static final int never = 2131297454;
  public static final int none = 2131297459;
  public static final int normal = 2131297460;
  public static final int notification_background = 2131297465;
  public static final int notification_main_column = 2131297466;
  public static final int notification_main_column_container = 2131297467;
  public static final int off = 2131297471;
  public static final int on = 2131297472;
  public static final int onTouch = 2131297473;
  public static final int outline = 2131297484;
  public static final int oval = 2131297485;
  public static final int parallax = 2131297488;
  public static final int parentPanel = 2131297490;
  public static final int parent_matrix = 2131297491;
  public static final int pin = 2131297504;
  public static final int progress_circular = 2131297521;
  public static final int progress_horizontal = 2131297522;
  public static final int radio = 2131297524;
  public static final int rectangle = 2131297554;
  public static final int right = 2131297564;
  public static final int right_icon = 2131297565;
  public static final int right_side = 2131297566;
  public static final int rl_palette = 2131297592;
  public static final int rv_colors = 2131297632;
  public static final int save_image_matrix = 2131297695;
  public static final int save_non_transition_alpha = 2131297696;
  public static final int save_scale_type = 2131297697;
  public static final int screen = 2131297699;
  public static final int scrollIndicatorDown = 2131297701;
  public static final int scrollIndicatorUp = 2131297702;
  public static final int scrollView = 2131297703;
  public static final int scrollable = 2131297706;
  public static final int search_badge = 2131297709;
  public static final int search_bar = 2131297710;
  public static final int search_button = 2131297711;
  public static final int search_close_btn = 2131297712;
  public static final int search_edit_frame = 2131297713;
  public static final int search_go_btn = 2131297714;
  public static final int search_mag_icon = 2131297716;
  public static final int search_plate = 2131297717;
  public static final int search_src_text = 2131297718;
  public static final int search_voice_btn = 2131297721;
  public static final int seekBar_text = 2131297722;
  public static final int select_dialog_listview = 2131297725;
  public static final int selected = 2131297726;
  public static final int shortcut = 2131297732;
  public static final int showCustom = 2131297733;
  public static final int showHome = 2131297734;
  public static final int showTitle = 2131297735;
  public static final int smallLabel = 2131297745;
  public static final int snackbar_action = 2131297746;
  public static final int snackbar_text = 2131297747;
  public static final int spacer = 2131297757;
  public static final int split_action_bar = 2131297768;
  public static final int src_atop = 2131297774;
  public static final int src_in = 2131297775;
  public static final int src_over = 2131297776;
  public static final int start = 2131297778;
  public static final int status_bar_latest_event_content = 2131297779;
  public static final int stretch = 2131297780;
  public static final int submenuarrow = 2131297783;
  public static final int submit_area = 2131297784;
  public static final int tabMode = 2131297863;
  public static final int tag_transition_group = 2131297872;
  public static final int tag_unhandled_key_event_manager = 2131297873;
  public static final int tag_unhandled_key_listeners = 2131297874;
  public static final int text = 2131297876;
  public static final int text2 = 2131297877;
  public static final int textSpacerNoButtons = 2131297878;
  public static final int textSpacerNoTitle = 2131297879;
  public static final int text_input_password_toggle = 2131297889;
  public static final int textinput_counter = 2131297893;
  public static final int textinput_error = 2131297894;
  public static final int textinput_helper_text = 2131297895;
  public static final int time = 2131297899;
  public static final int title = 2131297909;
  public static final int titleDividerNoCustom = 2131297910;
  public static final int title_template = 2131297912;
  public static final int top = 2131297922;
  public static final int topPanel = 2131297923;
  public static final int touch_outside = 2131297924;
  public static final int transition_current_scene = 2131297925;
  public static final int transition_layout_save = 2131297926;
  public static final int transition_position = 2131297927;
  public static final int transition_scene_layoutid_cache = 2131297928;
  public static final int transition_transform = 2131297929;
  public static final int tv_draw_done = 2131298078;
  public static final int tv_text_done = 2131298420;
  public static final int uniform = 2131298488;
  public static final int unlabeled = 2131298489;
  public static final int up = 2131298490;
  public static final int useLogo = 2131298492;
  /**
   * Used by ColorAdapter's view holder to find the CircleImageView that shows each swatch.
   */
  public static final int view_color = 2131298509;
  public static final int view_offset_helper = 2131298513;
  public static final int visible = 2131298525;
  public static final int withText = 2131298532;
  public static final int wrap_content = 2131298535;
}
