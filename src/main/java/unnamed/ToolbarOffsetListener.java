/*
 * Forwards offset changes from an OffsetListener callback to a CollapsingToolbarLayout, and
 * publishes a long table of static int resource IDs drawn from four generated R classes: the app's
 * own R, com.facebook.ads.R, com.appsflyer.adx.R and com.appsflyer.adx.custom.R. Control enters
 * through onOffsetChanged, which reads the offset from the incoming OffsetChange and passes it,
 * together with the layout captured by the constructor, to CollapsingToolbarLayout.a. That layout
 * reference is the only per-instance state. Each resource constant is static, shared by all
 * instances and fixed once the class is initialized. The forwarding path touches only the stored
 * layout and the incoming offset.
 */
package unnamed;

import android.support.design.widget.CollapsingToolbarLayout;

import com.britetec.musicplayer.R;

/**
 * Implements OffsetListener, so an instance can be handed to whatever notifies such listeners.
 * Because the layout reference is final, each instance is bound to one layout for its whole life.
 * When the class is first initialized, every static field below is assigned in textual order. That
 * also initializes each R class whose fields are read here and are not compile-time constants.
 */
public class ToolbarOffsetListener implements OffsetListener {
    /**
     * Assigned once by the constructor and never reassigned, so every offset this instance
     * forwards goes to the same layout. It is public, so other code can read it directly. The
     * constructor does not check it for null, so a null stored here is passed on unchanged by
     * onOffsetChanged.
     */
    public final CollapsingToolbarLayout toolbarLayout;
    /**
     * Holds a color resource ID read from com.facebook.ads.R, not from the app's R imported above.
     * A caller resolving it, for example with ContextCompat.getColor, gets that library color. If
     * the source field is a compile-time constant, javac copies its value into this field and into
     * any code reading it; otherwise the value is read once, during class initialization.
     */
    public static final int abc_action_bar_title_item = com.facebook.ads.R.color.common_google_signin_btn_text_dark;
    /**
     * Another com.facebook.ads.R color ID. Resource IDs carry no type at runtime and an int field
     * accepts any of them, so only the right-hand side shows what kind of resource the value
     * refers to.
     */
    public static final int abc_action_bar_up_container = com.facebook.ads.R.color.common_google_signin_btn_text_dark_default;
    /**
     * Unlike the two lines above, this reads the layout section of com.facebook.ads.R. The value
     * therefore belongs with LayoutInflater.inflate, not with a string or color lookup.
     */
    public static final int abc_action_bar_up_description = com.facebook.ads.R.layout.notification_template_media_custom;

    /**
     * From here on, constants read from the app's own R (com.britetec.musicplayer.R) take the
     * resource type of the R section they are read from. Each name matches its R field, so
     * renaming a resource means renaming the constant too.
     */
    public static final int abc_action_bar_home_subtitle_description_format = R.string.abc_action_bar_home_subtitle_description_format;
    /**
     * The value comes from the layout section of com.appsflyer.adx.custom.R, one of the library R
     * classes, rather than from the app's R.
     */
    public static final int abc_action_bar_home_description_format = com.appsflyer.adx.custom.R.layout.test;

    /**
     * A color ID from com.facebook.ads.R. Sources are interleaved throughout this table, so check
     * the package on each right-hand side before reusing a constant.
     */
    public static final int abc_action_bar_view_list_nav_layout = com.facebook.ads.R.color.common_google_signin_btn_text_dark_disabled;

    /**
     * A long run of entries from the app's R starts here. Dimension IDs are resolved per
     * configuration. For example, getDimensionPixelSize turns a 16dp value on a screen of density
     * 2.0 into 32 pixels, while this ID stays the same on every device.
     */
    public static final int date_viewpager_height = R.dimen.date_viewpager_height;
    /**
     * Each dimen constant holds an ID, not a size. Comparing two of them with < or > says nothing
     * about which dimension is larger, so sizes must be read through Resources before any
     * arithmetic.
     */
    public static final int abc_action_bar_content_inset_material = R.dimen.abc_action_bar_content_inset_material;
    public static final int abc_action_bar_default_height_material = R.dimen.abc_action_bar_default_height_material;
    public static final int abc_action_bar_default_padding_end_material = R.dimen.abc_action_bar_default_padding_end_material;
    public static final int abc_action_bar_default_padding_start_material = R.dimen.abc_action_bar_default_padding_start_material;
    public static final int abc_action_bar_icon_vertical_padding_material = R.dimen.abc_action_bar_icon_vertical_padding_material;
    public static final int abc_action_bar_overflow_padding_end_material = R.dimen.abc_action_bar_overflow_padding_end_material;
    public static final int abc_action_bar_overflow_padding_start_material = R.dimen.abc_action_bar_overflow_padding_start_material;
    public static final int abc_action_bar_progress_bar_size = R.dimen.abc_action_bar_progress_bar_size;
    public static final int abc_action_bar_stacked_max_height = R.dimen.abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width = R.dimen.abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = R.dimen.abc_action_bar_subtitle_bottom_margin_material;
    public static final int abc_action_bar_subtitle_top_margin_material = R.dimen.abc_action_bar_subtitle_top_margin_material;
    /**
     * The minimum height and width here are separate resources. A caller that needs both makes two
     * lookups, and each may resolve differently per configuration.
     */
    public static final int abc_action_button_min_height_material = R.dimen.abc_action_button_min_height_material;
    public static final int abc_action_button_min_width_material = R.dimen.abc_action_button_min_width_material;
    public static final int abc_action_button_min_width_overflow_material = R.dimen.abc_action_button_min_width_overflow_material;
    /**
     * Switches back to com.facebook.ads.R. This constant and the next six come from that class:
     * six are color IDs and one is read from its layout section.
     */
    public static final int abc_action_menu_item_layout = com.facebook.ads.R.color.common_google_signin_btn_text_dark_focused;
    public static final int abc_action_menu_layout = com.facebook.ads.R.color.common_google_signin_btn_text_dark_pressed;
    public static final int abc_action_menu_overflow_description = com.facebook.ads.R.layout.notification_template_part_chronometer;
    public static final int abc_action_mode_bar = com.facebook.ads.R.color.common_google_signin_btn_text_light;
    public static final int abc_action_mode_close_item_material = com.facebook.ads.R.color.common_google_signin_btn_text_light_default;
    public static final int abc_activity_chooser_view = com.facebook.ads.R.color.common_google_signin_btn_text_light_disabled;
    public static final int abc_activity_chooser_view_list_item = com.facebook.ads.R.color.common_google_signin_btn_text_light_focused;
    /**
     * Back to the app's R string section for this line and the next. Each value needs a string
     * lookup before it can be shown.
     */
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    /**
     * A single com.facebook.ads.R color ID placed between entries from the app's R.
     */
    public static final int abc_alert_dialog_button_bar_material = com.facebook.ads.R.color.common_google_signin_btn_text_light_pressed;
    /**
     * Color IDs from the app's R. ContextCompat.getColor returns one ARGB int. If the resource is
     * declared as a state list, getColorStateList is the lookup that keeps every state, while
     * getColor yields only the default color.
     */
    public static final int abc_background_cache_hint_selector_material_dark = R.color.abc_background_cache_hint_selector_material_dark;
    public static final int abc_background_cache_hint_selector_material_light = R.color.abc_background_cache_hint_selector_material_light;
    public static final int abc_button_inset_horizontal_material = R.dimen.abc_button_inset_horizontal_material;
    public static final int abc_button_inset_vertical_material = R.dimen.abc_button_inset_vertical_material;
    public static final int abc_button_padding_horizontal_material = R.dimen.abc_button_padding_horizontal_material;
    public static final int abc_button_padding_vertical_material = R.dimen.abc_button_padding_vertical_material;
    /**
     * Two independent string IDs. Their int values are assigned by the resource build and have no
     * ordering or adjacency a caller can rely on.
     */
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int abc_capital_on = R.string.abc_capital_on;
    public static final int abc_color_highlight_material = R.color.abc_color_highlight_material;
    public static final int abc_control_corner_material = R.dimen.abc_control_corner_material;
    public static final int abc_control_inset_material = R.dimen.abc_control_inset_material;
    public static final int abc_control_padding_material = R.dimen.abc_control_padding_material;
    public static final int abc_dialog_list_padding_vertical_material = R.dimen.abc_dialog_list_padding_vertical_material;
    public static final int abc_dialog_padding_material = R.dimen.abc_dialog_padding_material;
    public static final int abc_dialog_padding_top_material = R.dimen.abc_dialog_padding_top_material;
    /**
     * These two entries are read from R.dimen. The lookup used on them must match the type the
     * resource was declared with, because Resources throws Resources.NotFoundException when the
     * stored value is of another type.
     */
    public static final int abc_disabled_alpha_material_dark = R.dimen.abc_disabled_alpha_material_dark;
    public static final int abc_disabled_alpha_material_light = R.dimen.abc_disabled_alpha_material_light;
    public static final int abc_dropdownitem_icon_width = R.dimen.abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left = R.dimen.abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = R.dimen.abc_dropdownitem_text_padding_right;
    public static final int abc_edit_text_inset_bottom_material = R.dimen.abc_edit_text_inset_bottom_material;
    public static final int abc_edit_text_inset_horizontal_material = R.dimen.abc_edit_text_inset_horizontal_material;
    public static final int abc_edit_text_inset_top_material = R.dimen.abc_edit_text_inset_top_material;
    /**
     * A com.facebook.ads.R color ID placed among dimension IDs from the app's R.
     */
    public static final int abc_expanded_menu_layout = com.facebook.ads.R.color.notification_icon_bg_color;
    public static final int abc_floating_window_z = R.dimen.abc_floating_window_z;
    /**
     * A color ID from the app's R; resolve it against a Context so theme and configuration apply.
     */
    public static final int abc_input_method_navigation_guard = R.color.abc_input_method_navigation_guard;
    public static final int abc_list_item_padding_horizontal_material = R.dimen.abc_list_item_padding_horizontal_material;
    public static final int abc_panel_menu_list_width = R.dimen.abc_panel_menu_list_width;
    /**
     * Another com.facebook.ads.R color ID inside the app-R run.
     */
    public static final int abc_popup_menu_item_layout = com.facebook.ads.R.color.secondary_text_default_material_light;
    public static final int abc_primary_text_disable_only_material_dark = R.color.abc_primary_text_disable_only_material_dark;
    public static final int abc_primary_text_disable_only_material_light = R.color.abc_primary_text_disable_only_material_light;
    public static final int abc_primary_text_material_dark = R.color.abc_primary_text_material_dark;
    public static final int abc_primary_text_material_light = R.color.abc_primary_text_material_light;
    /**
     * Layout IDs from the app's R, for LayoutInflater.inflate or setContentView. Inflation needs a
     * Context whose theme supplies every attribute the layout refers to.
     */
    public static final int abc_screen_content_include = R.layout.abc_screen_content_include;
    public static final int abc_screen_simple = R.layout.abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode = R.layout.abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar = R.layout.abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line = R.layout.abc_search_dropdown_item_icons_2line;
    /**
     * A string ID from the app's R, to be resolved with a string lookup.
     */
    public static final int abc_search_hint = R.string.abc_search_hint;
    /**
     * Color IDs from the app's R, one per line.
     */
    public static final int abc_search_url_text = R.color.abc_search_url_text;
    public static final int abc_search_url_text_normal = R.color.abc_search_url_text_normal;
    public static final int abc_search_url_text_pressed = R.color.abc_search_url_text_pressed;
    public static final int abc_search_url_text_selected = R.color.abc_search_url_text_selected;
    /**
     * A layout ID; each inflation with it builds a new view tree.
     */
    public static final int abc_search_view = R.layout.abc_search_view;
    /**
     * Two dimension IDs from the app's R; resolve them through Resources to get sizes.
     */
    public static final int abc_search_view_preferred_width = R.dimen.abc_search_view_preferred_width;
    public static final int abc_search_view_text_min_width = R.dimen.abc_search_view_text_min_width;
    /**
     * This line and the next four are string IDs from the app's R. Each is a separate resource, so
     * each is looked up on its own.
     */
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    /**
     * Dark and light variants arrive as separate IDs. Nothing in this class chooses between them;
     * that choice belongs to the caller.
     */
    public static final int abc_secondary_text_material_dark = R.color.abc_secondary_text_material_dark;
    public static final int abc_secondary_text_material_light = R.color.abc_secondary_text_material_light;
    /**
     * Dimension IDs; resolve them with getDimensionPixelSize when an integer pixel count is
     * needed.
     */
    public static final int abc_seekbar_track_background_height_material = R.dimen.abc_seekbar_track_background_height_material;
    public static final int abc_seekbar_track_progress_height_material = R.dimen.abc_seekbar_track_progress_height_material;
    /**
     * A layout ID from the app's R.
     */
    public static final int abc_select_dialog_material = R.layout.abc_select_dialog_material;
    public static final int abc_select_dialog_padding_start_material = R.dimen.abc_select_dialog_padding_start_material;
    /**
     * String IDs. If the text takes format arguments, the caller supplies them through
     * getString(id, args).
     */
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_switch_padding = R.dimen.abc_switch_padding;
    /**
     * Text-size dimension IDs. Applying one with TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
     * resources.getDimension(id)) keeps the resolved pixels. Passing the same number to
     * setTextSize(float) alone treats it as sp and scales it a second time; at font scale 1.0 and
     * density 2.0, 32 pixels would become 64.
     */
    public static final int abc_text_size_body_1_material = R.dimen.abc_text_size_body_1_material;
    public static final int abc_text_size_body_2_material = R.dimen.abc_text_size_body_2_material;
    public static final int abc_text_size_button_material = R.dimen.abc_text_size_button_material;
    public static final int abc_text_size_caption_material = R.dimen.abc_text_size_caption_material;
    public static final int abc_text_size_display_1_material = R.dimen.abc_text_size_display_1_material;
    public static final int abc_text_size_display_2_material = R.dimen.abc_text_size_display_2_material;
    public static final int abc_text_size_display_3_material = R.dimen.abc_text_size_display_3_material;
    public static final int abc_text_size_display_4_material = R.dimen.abc_text_size_display_4_material;
    public static final int abc_text_size_headline_material = R.dimen.abc_text_size_headline_material;
    public static final int abc_text_size_large_material = R.dimen.abc_text_size_large_material;
    public static final int abc_text_size_medium_material = R.dimen.abc_text_size_medium_material;
    public static final int abc_text_size_menu_material = R.dimen.abc_text_size_menu_material;
    public static final int abc_text_size_small_material = R.dimen.abc_text_size_small_material;
    public static final int abc_text_size_subhead_material = R.dimen.abc_text_size_subhead_material;
    public static final int abc_text_size_subtitle_material_toolbar = R.dimen.abc_text_size_subtitle_material_toolbar;
    public static final int abc_text_size_title_material = R.dimen.abc_text_size_title_material;
    public static final int abc_text_size_title_material_toolbar = R.dimen.abc_text_size_title_material_toolbar;
    /**
     * A layout ID read from com.facebook.ads.R, amid app-R entries.
     */
    public static final int abc_toolbar_collapse_description = com.facebook.ads.R.layout.notification_template_part_time;
    /**
     * Color IDs from the app's R.
     */
    public static final int accent_material_dark = R.color.accent_material_dark;
    public static final int accent_material_light = R.color.accent_material_light;
    /**
     * The field name keeps the exact spelling of the R field. Changing the spelling only on the
     * right-hand side breaks compilation, because no such R field exists.
     */
    public static final int acessibility_recurrence_choose_end_date_description = R.string.acessibility_recurrence_choose_end_date_description;
    /**
     * View IDs from R.id, meant for findViewById. That lookup returns null when no view in the
     * searched hierarchy carries the ID, so callers check the result.
     */
    public static final int action_bar = R.id.action_bar;
    public static final int action_context_bar = R.id.action_context_bar;
    public static final int action_mode_bar = R.id.action_mode_bar;
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
    public static final int alertTitle = R.id.alertTitle;
    public static final int always = R.id.always;
    /**
     * A color ID from the app's R.
     */
    public static final int ampm_text_color = R.color.ampm_text_color;
    /**
     * A string resource, not a number. Any numeric use needs the text read and parsed, for
     * instance Float.parseFloat(getString(id)). That turns text such as "0.82" into 0.82f and
     * throws NumberFormatException on text that is not a number.
     */
    public static final int ampm_circle_radius_multiplier = R.string.ampm_circle_radius_multiplier;
    /**
     * Dimension IDs from the app's R.
     */
    public static final int ampm_label_size = R.dimen.ampm_label_size;
    public static final int ampm_left_padding = R.dimen.ampm_left_padding;
    /**
     * Color and dimension IDs that share one prefix, all read from the app's R.
     */
    public static final int bp_disabled_day = R.color.bp_disabled_day;
    public static final int bp_material_button_height = R.dimen.bp_material_button_height;
    public static final int bp_material_button_minwidth = R.dimen.bp_material_button_minwidth;
    public static final int bp_material_button_textpadding_horizontal = R.dimen.bp_material_button_textpadding_horizontal;
    public static final int bp_material_button_textsize = R.dimen.bp_material_button_textsize;
    /**
     * Color IDs from the app's R, one per line through the end of this group.
     */
    public static final int bpBlue = R.color.bpBlue;
    public static final int bpBlue_focused = R.color.bpBlue_focused;
    public static final int bpDark_gray = R.color.bpDark_gray;
    public static final int bpDarker_blue = R.color.bpDarker_blue;
    public static final int bpDarker_red = R.color.bpDarker_red;
    public static final int bpLight_gray = R.color.bpLight_gray;
    public static final int bpLine_background = R.color.bpLine_background;
    public static final int bpLine_dark = R.color.bpLine_dark;
    public static final int bpRed = R.color.bpRed;
    public static final int bpRed_focused = R.color.bpRed_focused;
    public static final int bpTransparent = R.color.bpTransparent;
    public static final int bpTransparent_black = R.color.bpTransparent_black;
    public static final int bpWhite = R.color.bpWhite;
    public static final int bpblack = R.color.bpblack;
    /**
     * A layout ID from com.facebook.ads.R, while the entries around it read the app's R.
     */
    public static final int abc_action_bar_home_description = com.facebook.ads.R.layout.notification_template_media;

    /**
     * A view ID from R.id.
     */
    public static final int action_bar_container = R.id.action_bar_container;

    /**
     * A view ID from R.id, followed by a run of color IDs from the app's R.
     */
    public static final int action_bar_root = R.id.action_bar_root;
    public static final int bright_foreground_disabled_material_dark = R.color.bright_foreground_disabled_material_dark;
    public static final int bright_foreground_disabled_material_light = R.color.bright_foreground_disabled_material_light;
    public static final int bright_foreground_inverse_material_dark = R.color.bright_foreground_inverse_material_dark;
    public static final int bright_foreground_inverse_material_light = R.color.bright_foreground_inverse_material_light;
    public static final int bright_foreground_material_dark = R.color.bright_foreground_material_dark;
    public static final int bright_foreground_material_light = R.color.bright_foreground_material_light;
    public static final int button_material_dark = R.color.button_material_dark;
    public static final int button_material_light = R.color.button_material_light;
    /**
     * A view ID; findViewById with it searches only the hierarchy it is called on.
     */
    public static final int buttonPanel = R.id.buttonPanel;
    /**
     * Color IDs from the app's R.
     */
    public static final int calendar_header = R.color.calendar_header;
    public static final int calendar_selected_date_text = R.color.calendar_selected_date_text;
    /**
     * Layout IDs from the app's R, one per line.
     */
    public static final int calendar_date_picker_dialog = R.layout.calendar_date_picker_dialog;
    public static final int calendar_date_picker_header_view = R.layout.calendar_date_picker_header_view;
    public static final int calendar_date_picker_selected_date = R.layout.calendar_date_picker_selected_date;
    public static final int calendar_date_picker_view_animator = R.layout.calendar_date_picker_view_animator;
    public static final int calendar_year_label_text_view = R.layout.calendar_year_label_text_view;
    /**
     * View IDs from R.id.
     */
    public static final int cancel_action = R.id.cancel_action;
    public static final int center = R.id.center;
    public static final int center_horizontal = R.id.center_horizontal;
    public static final int center_vertical = R.id.center_vertical;
    public static final int checkbox = R.id.checkbox;
    public static final int chronometer = R.id.chronometer;
    /**
     * Dimension IDs from the app's R.
     */
    public static final int done_button_height = R.dimen.done_button_height;
    public static final int picker_dimen = R.dimen.picker_dimen;

    /**
     * Color IDs in dark and light pairs.
     */
    public static final int background_floating_material_dark = R.color.background_floating_material_dark;
    public static final int background_floating_material_light = R.color.background_floating_material_light;
    public static final int background_material_dark = R.color.background_material_dark;
    public static final int background_material_light = R.color.background_material_light;
    /**
     * A view ID from R.id.
     */
    public static final int beginning = R.id.beginning;
    public static final int body_font_padding = R.dimen.body_font_padding;
    public static final int bottom = R.id.bottom;
    /**
     * A color ID from the app's R.
     */
    public static final int circle_background = R.color.circle_background;
    /**
     * Like the earlier multiplier entry, these two are string IDs. Numeric use needs the text
     * parsed after lookup.
     */
    public static final int circle_radius_multiplier = R.string.circle_radius_multiplier;
    public static final int circle_radius_multiplier_24HourMode = R.string.circle_radius_multiplier_24HourMode;
    /**
     * View IDs from R.id.
     */
    public static final int clip_horizontal = R.id.clip_horizontal;
    public static final int clip_vertical = R.id.clip_vertical;
    public static final int collapseActionView = R.id.collapseActionView;
    public static final int contentPanel = R.id.contentPanel;
    public static final int custom = R.id.custom;
    public static final int customPanel = R.id.customPanel;
    /**
     * Dimension IDs from the app's R.
     */
    public static final int date_picker_component_width = R.dimen.date_picker_component_width;
    public static final int date_picker_view_animator_height = R.dimen.date_picker_view_animator_height;
    /**
     * A layout ID; inflating it needs a Context.
     */
    public static final int date_picker_dialog = R.layout.date_picker_dialog;
    public static final int date_picker_header_height = R.dimen.date_picker_header_height;
    public static final int date_picker_header_text_size = R.dimen.date_picker_header_text_size;
    /**
     * Color IDs from the app's R.
     */
    public static final int date_picker_selector = R.color.date_picker_selector;
    public static final int date_picker_text_disabled = R.color.date_picker_text_disabled;
    public static final int date_picker_text_normal = R.color.date_picker_text_normal;
    public static final int date_picker_view = R.layout.date_picker_view;
    /**
     * Read from R.color, so this is a color ID even though the neighbouring entries are layout
     * IDs.
     */
    public static final int date_picker_view_animator = R.color.date_picker_view_animator;
    public static final int date_picker_year_selector = R.color.date_picker_year_selector;
    /**
     * A string ID from the app's R.
     */
    public static final int day_c = R.string.day_c;
    public static final int day_number_select_circle_radius = R.dimen.day_number_select_circle_radius;
    public static final int day_number_size = R.dimen.day_number_size;
    public static final int day_of_week_label_typeface = R.string.day_of_week_label_typeface;
    public static final int day_picker_description = R.string.day_picker_description;
    /**
     * View IDs from R.id.
     */
    public static final int decor_content_parent = R.id.decor_content_parent;
    public static final int default_activity_button = R.id.default_activity_button;
    /**
     * Dark and light color variants as separate IDs, in pairs down to the holo entries.
     */
    public static final int default_button_background_dark = R.color.default_button_background_dark;
    public static final int default_button_background_light = R.color.default_button_background_light;
    public static final int default_button_background_pressed_dark = R.color.default_button_background_pressed_dark;
    public static final int default_button_background_pressed_light = R.color.default_button_background_pressed_light;
    public static final int default_divider_color_dark = R.color.default_divider_color_dark;
    public static final int default_divider_color_light = R.color.default_divider_color_light;
    public static final int default_keyboard_indicator_color_dark = R.color.default_keyboard_indicator_color_dark;
    public static final int default_keyboard_indicator_color_light = R.color.default_keyboard_indicator_color_light;
    public static final int default_text_color_holo_dark = R.color.default_text_color_holo_dark;
    public static final int default_text_color_holo_dark_disabled = R.color.default_text_color_holo_dark_disabled;
    public static final int default_text_color_holo_light = R.color.default_text_color_holo_light;
    public static final int default_text_color_holo_light_disabled = R.color.default_text_color_holo_light_disabled;
    /**
     * A string ID from the app's R.
     */
    public static final int deleted_key = R.string.deleted_key;
    /**
     * View IDs from R.id for this line and the next four.
     */
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = R.id.design_menu_item_text;
    public static final int design_navigation_view = R.id.design_navigation_view;
    /**
     * Dimension IDs from the app's R.
     */
    public static final int dialog_body_height = R.dimen.dialog_body_height;
    public static final int dialog_body_width = R.dimen.dialog_body_width;
    public static final int dialog_button_font_size = R.dimen.dialog_button_font_size;
    public static final int dialog_height = R.dimen.dialog_height;
    /**
     * Color IDs in dark and light pairs.
     */
    public static final int dialog_text_color_holo_dark = R.color.dialog_text_color_holo_dark;
    public static final int dialog_text_color_holo_light = R.color.dialog_text_color_holo_light;
    /**
     * Dimension IDs; resolve them per configuration.
     */
    public static final int dialpad_font_size = R.dimen.dialpad_font_size;
    public static final int dialpad_font_size_ampm = R.dimen.dialpad_font_size_ampm;
    /**
     * Color IDs in dark and light pairs.
     */
    public static final int dim_foreground_disabled_material_dark = R.color.dim_foreground_disabled_material_dark;
    public static final int dim_foreground_disabled_material_light = R.color.dim_foreground_disabled_material_light;
    public static final int dim_foreground_material_dark = R.color.dim_foreground_material_dark;
    public static final int dim_foreground_material_light = R.color.dim_foreground_material_light;
    /**
     * A view ID from R.id.
     */
    public static final int disableHome = R.id.disableHome;
    /**
     * Dimension IDs; the lookup type must match how each resource is declared.
     */
    public static final int disabled_alpha_material_dark = R.dimen.disabled_alpha_material_dark;
    public static final int disabled_alpha_material_light = R.dimen.disabled_alpha_material_light;
    /**
     * Color IDs from the app's R.
     */
    public static final int done_disabled_dark = R.color.done_disabled_dark;
    /**
     * A string ID; text comes from a string lookup.
     */
    public static final int done_label = R.string.done_label;
    public static final int done_label_size = R.dimen.done_label_size;
    public static final int done_text_color = R.color.done_text_color;
    public static final int done_text_color_dark = R.color.done_text_color_dark;
    public static final int done_text_color_dark_disabled = R.color.done_text_color_dark_disabled;
    public static final int done_text_color_dark_normal = R.color.done_text_color_dark_normal;
    public static final int done_text_color_disabled = R.color.done_text_color_disabled;
    public static final int done_text_color_normal = R.color.done_text_color_normal;
    /**
     * A view ID from R.id.
     */
    public static final int edit_query = R.id.edit_query;
    /**
     * A layout ID from the app's R.
     */
    public static final int empty_time_zone_item = R.layout.empty_time_zone_item;
    public static final int end = R.id.end;
    /**
     * A string ID from the app's R.
     */
    public static final int endByDate = R.string.endByDate;
    public static final int end_padder = R.id.end_padder;
    /**
     * View IDs from R.id.
     */
    public static final int enterAlways = R.id.enterAlways;
    public static final int enterAlwaysCollapsed = R.id.enterAlwaysCollapsed;
    public static final int every_weekday = R.string.every_weekday;
    public static final int exitUntilCollapsed = R.id.exitUntilCollapsed;
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int expanded_menu = R.id.expanded_menu;
    /**
     * Layout and string IDs from the app's R, alternating by type.
     */
    public static final int expiration_picker_dialog = R.layout.expiration_picker_dialog;
    public static final int expiration_picker_seperator = R.string.expiration_picker_seperator;
    public static final int expiration_picker_view = R.layout.expiration_picker_view;
    /**
     * A dimension ID from the app's R.
     */
    public static final int extra_time_label_margin = R.dimen.extra_time_label_margin;
    /**
     * View IDs from R.id.
     */
    public static final int fill = R.id.fill;
    public static final int fill_horizontal = R.id.fill_horizontal;
    public static final int fill_vertical = R.id.fill_vertical;
    public static final int fixed = R.id.fixed;
    public static final int foreground_material_dark = R.color.foreground_material_dark;
    public static final int foreground_material_light = R.color.foreground_material_light;
    /**
     * Dimension IDs from the app's R.
     */
    public static final int header_height = R.dimen.header_height;
    public static final int highlight_alpha_material_colored = R.dimen.highlight_alpha_material_colored;
    public static final int highlight_alpha_material_dark = R.dimen.highlight_alpha_material_dark;
    public static final int highlight_alpha_material_light = R.dimen.highlight_alpha_material_light;
    /**
     * Color IDs from the app's R.
     */
    public static final int highlighted_text_material_dark = R.color.highlighted_text_material_dark;
    public static final int highlighted_text_material_light = R.color.highlighted_text_material_light;
    public static final int hint_foreground_material_dark = R.color.hint_foreground_material_dark;
    public static final int hint_foreground_material_light = R.color.hint_foreground_material_light;
    /**
     * A string ID from the app's R.
     */
    public static final int hint_time_zone_search = R.string.hint_time_zone_search;
    /**
     * Layout and string IDs from the app's R.
     */
    public static final int hms_picker_dialog = R.layout.hms_picker_dialog;
    public static final int hms_picker_hours_label = R.string.hms_picker_hours_label;
    public static final int hms_picker_minutes_label = R.string.hms_picker_minutes_label;
    public static final int hms_picker_seconds_label = R.string.hms_picker_seconds_label;
    public static final int hms_picker_view = R.layout.hms_picker_view;
    /**
     * A style ID from com.facebook.ads.R. A style is applied, for example, through
     * TextView.setTextAppearance or a ContextThemeWrapper, never through findViewById.
     */
    public static final int home = com.facebook.ads.R.style.TextAppearance_Compat_Notification_Info;
    /**
     * A view ID from R.id.
     */
    public static final int homeAsUp = R.id.homeAsUp;
    /**
     * String IDs from the app's R.
     */
    public static final int hour_picker_description = R.string.hour_picker_description;
    public static final int hours_label = R.string.hours_label;
    public static final int hours_label_description = R.string.hours_label_description;
    /**
     * View IDs from R.id.
     */
    public static final int icon = R.id.icon;
    public static final int ifRoom = R.id.ifRoom;
    public static final int image = R.id.image;
    public static final int info = R.id.info;
    /**
     * A string ID from the app's R.
     */
    public static final int item_is_selected = R.string.item_is_selected;

    /**
     * Layout IDs from the app's R; each inflation builds a fresh view tree.
     */
    public static final int keyboard = R.layout.keyboard;
    public static final int keyboard_right_drawable = R.layout.keyboard_right_drawable;
    public static final int keyboard_right_drawable_with_header = R.layout.keyboard_right_drawable_with_header;
    public static final int keyboard_text = R.layout.keyboard_text;
    public static final int keyboard_text_with_header = R.layout.keyboard_text_with_header;
    public static final int keyboard_with_header = R.layout.keyboard_with_header;
    /**
     * Dimension and layout IDs from the app's R.
     */
    public static final int label_font_size = R.dimen.label_font_size;
    public static final int layout_ok_cancel_buttons = R.layout.layout_ok_cancel_buttons;
    public static final int left_side_width = R.dimen.left_side_width;
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int listMode = R.id.listMode;
    public static final int list_item = R.id.list_item;
    /**
     * Color IDs from the app's R.
     */
    public static final int material_blue_grey_800 = R.color.material_blue_grey_800;
    public static final int material_blue_grey_900 = R.color.material_blue_grey_900;
    public static final int material_blue_grey_950 = R.color.material_blue_grey_950;
    public static final int material_deep_teal_200 = R.color.material_deep_teal_200;
    public static final int material_deep_teal_500 = R.color.material_deep_teal_500;
    public static final int material_grey_100 = R.color.material_grey_100;
    public static final int material_grey_300 = R.color.material_grey_300;
    public static final int material_grey_50 = R.color.material_grey_50;
    public static final int material_grey_600 = R.color.material_grey_600;
    public static final int material_grey_800 = R.color.material_grey_800;
    public static final int material_grey_850 = R.color.material_grey_850;
    public static final int material_grey_900 = R.color.material_grey_900;
    /**
     * A string ID; format arguments, if the text takes any, are supplied at lookup.
     */
    public static final int max_error = R.string.max_error;
    /**
     * A view ID from R.id.
     */
    public static final int media_actions = R.id.media_actions;
    /**
     * Dimension IDs from the app's R.
     */
    public static final int medium_date_font_size = R.dimen.medium_date_font_size;
    public static final int medium_expiration_font_size = R.dimen.medium_expiration_font_size;
    public static final int medium_font_padding = R.dimen.medium_font_padding;
    public static final int medium_font_size = R.dimen.medium_font_size;
    public static final int medium_font_size_header = R.dimen.medium_font_size_header;
    public static final int medium_font_size_hms = R.dimen.medium_font_size_hms;
    /**
     * String IDs from the app's R.
     */
    public static final int min_error = R.string.min_error;
    public static final int min_max_error = R.string.min_max_error;
    public static final int mini = R.id.mini;
    /**
     * Dimension IDs from the app's R.
     */
    public static final int minimum_margin_sides = R.dimen.minimum_margin_sides;
    public static final int minimum_margin_top_bottom = R.dimen.minimum_margin_top_bottom;
    /**
     * String IDs from the app's R.
     */
    public static final int minute_picker_description = R.string.minute_picker_description;
    public static final int minutes_label = R.string.minutes_label;
    public static final int minutes_label_description = R.string.minutes_label_description;
    public static final int month_c = R.string.month_c;
    /**
     * Dimension IDs from the app's R.
     */
    public static final int month_day_label_text_size = R.dimen.month_day_label_text_size;
    public static final int month_label_size = R.dimen.month_label_size;
    public static final int month_list_item_header_height = R.dimen.month_list_item_header_height;
    public static final int month_list_item_padding = R.dimen.month_list_item_padding;
    public static final int month_list_item_size = R.dimen.month_list_item_size;
    public static final int month_select_circle_radius = R.dimen.month_select_circle_radius;
    public static final int monthly = R.string.monthly;
    /**
     * View IDs from R.id.
     */
    public static final int multiply = R.id.multiply;
    public static final int navigation_header_container = R.id.navigation_header_container;
    /**
     * A color ID from the app's R.
     */
    public static final int neutral_pressed = R.color.neutral_pressed;
    public static final int never = R.id.never;
    public static final int no_results_found = R.string.no_results_found;
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    /**
     * Dimension and layout IDs from the app's R.
     */
    public static final int notification_large_icon_height = R.dimen.notification_large_icon_height;
    public static final int notification_large_icon_width = R.dimen.notification_large_icon_width;
    /**
     * Layout IDs from the app's R. Some share names with fields of com.facebook.ads.R read
     * elsewhere in this table, but the fields here come from the app's R.
     */
    public static final int notification_media_action = R.layout.notification_media_action;
    public static final int notification_media_cancel_action = R.layout.notification_media_cancel_action;
    public static final int notification_subtext_size = R.dimen.notification_subtext_size;
    public static final int notification_template_big_media = R.layout.notification_template_big_media;
    public static final int notification_template_big_media_narrow = R.layout.notification_template_big_media_narrow;
    public static final int notification_template_lines = R.layout.notification_template_lines;
    public static final int notification_template_media = R.layout.notification_template_media;
    public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
    public static final int notification_template_part_time = R.layout.notification_template_part_time;
    /**
     * String and layout IDs from the app's R.
     */
    public static final int number_delete = R.string.number_delete;
    public static final int number_picker_dialog = R.layout.number_picker_dialog;
    public static final int number_picker_minus_label = R.string.number_picker_minus_label;
    public static final int number_picker_plus_minus = R.string.number_picker_plus_minus;
    public static final int number_picker_seperator = R.string.number_picker_seperator;
    public static final int number_picker_view = R.layout.number_picker_view;
    public static final int numbers_radius_multiplier_inner = R.string.numbers_radius_multiplier_inner;
    public static final int numbers_radius_multiplier_normal = R.string.numbers_radius_multiplier_normal;
    public static final int numbers_radius_multiplier_outer = R.string.numbers_radius_multiplier_outer;
    /**
     * A color ID from the app's R.
     */
    public static final int numbers_text_color = R.color.numbers_text_color;
    /**
     * A string ID from the app's R.
     */
    public static final int palestine_display_name = R.string.palestine_display_name;
    /**
     * View IDs from R.id.
     */
    public static final int parallax = R.id.parallax;
    public static final int parentPanel = R.id.parentPanel;
    /**
     * String IDs from the app's R.
     */
    public static final int picker_cancel = R.string.picker_cancel;
    public static final int picker_set = R.string.picker_set;
    public static final int pin = R.id.pin;
    /**
     * Color IDs in dark and light pairs.
     */
    public static final int primary_dark_material_dark = R.color.primary_dark_material_dark;
    public static final int primary_dark_material_light = R.color.primary_dark_material_light;
    public static final int primary_material_dark = R.color.primary_material_dark;
    public static final int primary_material_light = R.color.primary_material_light;
    public static final int primary_text_default_material_dark = R.color.primary_text_default_material_dark;
    public static final int primary_text_default_material_light = R.color.primary_text_default_material_light;
    public static final int primary_text_disabled_material_dark = R.color.primary_text_disabled_material_dark;
    public static final int primary_text_disabled_material_light = R.color.primary_text_disabled_material_light;
    /**
     * Two style IDs from com.facebook.ads.R, applied as text appearances or themes, not as view
     * IDs.
     */
    public static final int progress_circular = com.facebook.ads.R.style.TextAppearance_Compat_Notification_Title;
    public static final int progress_horizontal = com.facebook.ads.R.style.TextAppearance_Compat_Notification_Title_Media;
    /**
     * Layout and string IDs from the app's R.
     */
    public static final int radial_time_header_label = R.layout.radial_time_header_label;
    public static final int radial_numbers_typeface = R.string.radial_numbers_typeface;
    public static final int radial_time_picker_dialog = R.layout.radial_time_picker_dialog;
    /**
     * A view ID from R.id.
     */
    public static final int radio = R.id.radio;
    /**
     * Color and string IDs from the app's R.
     */
    public static final int recurrence_bubble_text_color = R.color.recurrence_bubble_text_color;
    public static final int recurrence_bubble_text_normal = R.color.recurrence_bubble_text_normal;
    public static final int recurrence_end_continously = R.string.recurrence_end_continously;
    public static final int recurrence_end_count_label = R.string.recurrence_end_count_label;
    public static final int recurrence_end_date = R.string.recurrence_end_date;
    public static final int recurrence_end_date_label = R.string.recurrence_end_date_label;
    public static final int recurrence_month_pattern_by_day = R.string.recurrence_month_pattern_by_day;
    /**
     * Color, dimension and layout IDs from the app's R.
     */
    public static final int recurrence_picker_background = R.color.recurrence_picker_background;
    public static final int recurrence_picker_height = R.dimen.recurrence_picker_height;
    public static final int recurrence_picker_width = R.dimen.recurrence_picker_width;
    public static final int recurrence_spinner_text_color = R.color.recurrence_spinner_text_color;
    public static final int recurrencepicker = R.layout.recurrencepicker;
    public static final int recurrencepicker_end_text = R.layout.recurrencepicker_end_text;
    public static final int recurrencepicker_freq_item = R.layout.recurrencepicker_freq_item;
    /**
     * Color IDs from the app's R.
     */
    public static final int ripple_material_dark = R.color.ripple_material_dark;
    public static final int ripple_material_light = R.color.ripple_material_light;
    /**
     * String IDs from the app's R.
     */
    public static final int sans_serif = R.string.sans_serif;
    public static final int save_label = R.string.save_label;
    /**
     * View IDs from R.id, one per line.
     */
    public static final int screen = R.id.screen;
    public static final int scroll = R.id.scroll;
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public static final int scrollView = R.id.scrollView;
    public static final int scrollable = R.id.scrollable;
    public static final int search_badge = R.id.search_badge;
    public static final int search_bar = R.id.search_bar;
    public static final int search_button = R.id.search_button;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int search_edit_frame = R.id.search_edit_frame;
    public static final int search_go_btn = R.id.search_go_btn;
    public static final int search_mag_icon = R.id.search_mag_icon;
    public static final int search_plate = R.id.search_plate;
    public static final int search_src_text = R.id.search_src_text;
    public static final int search_voice_btn = R.id.search_voice_btn;
    /**
     * A string ID from the app's R.
     */
    public static final int searchview_description_clear = R.string.searchview_description_clear;
    /**
     * Color IDs in dark and light pairs.
     */
    public static final int secondary_text_default_material_dark = R.color.secondary_text_default_material_dark;
    public static final int secondary_text_default_material_light = R.color.secondary_text_default_material_light;
    public static final int secondary_text_disabled_material_dark = R.color.secondary_text_disabled_material_dark;
    public static final int secondary_text_disabled_material_light = R.color.secondary_text_disabled_material_light;
    /**
     * String IDs from the app's R.
     */
    public static final int seconds_label = R.string.seconds_label;
    public static final int seconds_label_description = R.string.seconds_label_description;
    public static final int select_day = R.string.select_day;
    /**
     * Layout and view IDs from the app's R.
     */
    public static final int select_dialog_item_material = R.layout.select_dialog_item_material;
    public static final int select_dialog_listview = R.id.select_dialog_listview;
    public static final int select_dialog_multichoice_material = R.layout.select_dialog_multichoice_material;
    public static final int select_dialog_singlechoice_material = R.layout.select_dialog_singlechoice_material;
    /**
     * String IDs from the app's R.
     */
    public static final int select_hours = R.string.select_hours;
    public static final int select_minutes = R.string.select_minutes;
    public static final int select_year = R.string.select_year;
    /**
     * Dimension IDs from the app's R.
     */
    public static final int selected_calendar_layout_height = R.dimen.selected_calendar_layout_height;
    public static final int selected_date_day_size = R.dimen.selected_date_day_size;
    public static final int selected_date_month_size = R.dimen.selected_date_month_size;
    public static final int selected_date_year_size = R.dimen.selected_date_year_size;
    /**
     * A string ID; parse it after lookup for numeric use.
     */
    public static final int selection_radius_multiplier = R.string.selection_radius_multiplier;
    /**
     * A dimension ID from the app's R.
     */
    public static final int separator_padding = R.dimen.separator_padding;
    /**
     * View IDs from R.id.
     */
    public static final int shortcut = R.id.shortcut;
    public static final int showCustom = R.id.showCustom;
    public static final int showHome = R.id.showHome;
    public static final int showTitle = R.id.showTitle;
    public static final int snackbar_action = R.id.snackbar_action;
    public static final int snackbar_text = R.id.snackbar_text;
    public static final int snap = R.id.snap;
    public static final int spacer = R.id.spacer;
    /**
     * A style ID from com.facebook.ads.R placed among view IDs.
     */
    public static final int split_action_bar = com.facebook.ads.R.style.TextAppearance_Compat_Notification_Media;
    /**
     * View IDs from R.id.
     */
    public static final int src_atop = R.id.src_atop;
    public static final int src_in = R.id.src_in;
    public static final int src_over = R.id.src_over;
    public static final int start = R.id.start;
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    /**
     * A string ID from the app's R.
     */
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    /**
     * View, layout and string IDs from the app's R.
     */
    public static final int submit_area = R.id.submit_area;
    public static final int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;
    public static final int switch_off = R.string.switch_off;
    public static final int switch_on = R.string.switch_on;
    /**
     * Color IDs in dark and light pairs.
     */
    public static final int switch_thumb_disabled_material_dark = R.color.switch_thumb_disabled_material_dark;
    public static final int switch_thumb_disabled_material_light = R.color.switch_thumb_disabled_material_light;
    public static final int switch_thumb_material_dark = R.color.switch_thumb_material_dark;
    public static final int switch_thumb_material_light = R.color.switch_thumb_material_light;
    public static final int switch_thumb_normal_material_dark = R.color.switch_thumb_normal_material_dark;
    public static final int switch_thumb_normal_material_light = R.color.switch_thumb_normal_material_light;
    /**
     * A view ID from R.id.
     */
    public static final int tabMode = R.id.tabMode;
    /**
     * Dimension IDs from the app's R.
     */
    public static final int tablet_dialpad_font_size = R.dimen.tablet_dialpad_font_size;
    public static final int tablet_dialpad_font_size_ampm = R.dimen.tablet_dialpad_font_size_ampm;
    /**
     * View IDs from R.id.
     */
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    /**
     * String IDs; parse them after lookup for numeric use.
     */
    public static final int text_size_multiplier_inner = R.string.text_size_multiplier_inner;
    public static final int text_size_multiplier_normal = R.string.text_size_multiplier_normal;
    public static final int text_size_multiplier_outer = R.string.text_size_multiplier_outer;
    /**
     * Layout IDs from the app's R.
     */
    public static final int three_keys_view = R.layout.three_keys_view;
    public static final int three_keys_view_leftright = R.layout.three_keys_view_leftright;
    public static final int three_keys_view_right_drawable = R.layout.three_keys_view_right_drawable;
    public static final int three_keys_view_text = R.layout.three_keys_view_text;
    /**
     * A view ID from R.id.
     */
    public static final int time = R.id.time;

    /**
     * Dimension IDs from the app's R.
     */
    public static final int time_label_right_padding = R.dimen.time_label_right_padding;

    public static final int time_label_size = R.dimen.time_label_size;
    /**
     * String IDs from the app's R.
     */
    public static final int time_picker_00_label = R.string.time_picker_00_label;
    public static final int time_picker_30_label = R.string.time_picker_30_label;
    public static final int time_picker_ampm_label = R.string.time_picker_ampm_label;
    public static final int time_picker_dialog = R.layout.time_picker_dialog;
    public static final int time_picker_time_seperator = R.string.time_picker_time_seperator;
    public static final int time_picker_view = R.layout.time_picker_view;
    public static final int time_placeholder = R.string.time_placeholder;
    public static final int time_separator = R.string.time_separator;
    /**
     * Layout IDs from the app's R.
     */
    public static final int time_zone_filter_item = R.layout.time_zone_filter_item;
    public static final int time_zone_item = R.layout.time_zone_item;
    /**
     * String, dimension and layout IDs from the app's R.
     */
    public static final int timer_delete = R.string.timer_delete;
    public static final int timer_padding_left = R.dimen.timer_padding_left;
    public static final int timezonepickerview = R.layout.timezonepickerview;
    /**
     * View IDs from R.id.
     */
    public static final int title = R.id.title;
    public static final int title_template = R.id.title_template;
    public static final int top = R.id.top;
    public static final int topPanel = R.id.topPanel;
    public static final int touch_outside = R.id.touch_outside;
    /**
     * A style ID from com.facebook.ads.R.
     */
    public static final int up = com.facebook.ads.R.style.TextAppearance_Compat_Notification_Info_Media;
    /**
     * A view ID from R.id.
     */
    public static final int useLogo = R.id.useLogo;
    /**
     * A theme style ID from com.facebook.ads.R. Passed to Activity.setTheme, it takes effect only
     * if called before the activity inflates its views.
     */
    public static final int view_offset_helper = com.facebook.ads.R.style.Theme_IAPTheme;
    /**
     * View IDs from R.id.
     */
    public static final int withText = R.id.withText;
    public static final int wrap_content = R.id.wrap_content;
    /**
     * String and dimension IDs from the app's R.
     */
    public static final int year_c = R.string.year_c;
    public static final int year_label_height = R.dimen.year_label_height;
    public static final int year_label_text_size = R.dimen.year_label_text_size;
    public static final int year_picker_description = R.string.year_picker_description;
    public static final int yearly_plain = R.string.yearly_plain;
    /**
     * A dimension ID followed by view IDs from R.id.
     */
    public static final int footer_height = R.dimen.footer_height;
    public static final int left = R.id.left;

    public static final int middle = R.id.middle;
    public static final int right = R.id.right;

    /**
     * A layout ID read from com.facebook.ads.R.
     */
    public static final int abc_action_mode_done = com.facebook.ads.R.layout.notification_template_lines_media;

    /**
     * Read from com.appsflyer.adx.R, which is a different class from com.appsflyer.adx.custom.R
     * used earlier; the value is a color ID.
     */
    public static final int abc_alert_dialog_material = com.appsflyer.adx.R.color.common_google_signin_btn_tint;

    /**
     * Dimension IDs from the app's R for this line and the next seven.
     */
    public static final int abc_alert_dialog_button_bar_height = R.dimen.abc_alert_dialog_button_bar_height;
    public static final int abc_config_prefDialogWidth = R.dimen.abc_config_prefDialogWidth;
    public static final int abc_dialog_fixed_height_major = R.dimen.abc_dialog_fixed_height_major;
    public static final int abc_dialog_fixed_height_minor = R.dimen.abc_dialog_fixed_height_minor;
    public static final int abc_dialog_fixed_width_major = R.dimen.abc_dialog_fixed_width_major;
    public static final int abc_dialog_fixed_width_minor = R.dimen.abc_dialog_fixed_width_minor;
    public static final int abc_dialog_min_width_major = R.dimen.abc_dialog_min_width_major;
    public static final int abc_dialog_min_width_minor = R.dimen.abc_dialog_min_width_minor;
    /**
     * This constant and the next four are color IDs from com.facebook.ads.R.
     */
    public static final int abc_dialog_title_material = com.facebook.ads.R.color.notification_action_color_filter;
    public static final int abc_list_menu_item_checkbox = com.facebook.ads.R.color.notification_material_background_media_default_color;
    public static final int abc_list_menu_item_icon = com.facebook.ads.R.color.primary_text_default_material_dark;
    public static final int abc_list_menu_item_layout = com.facebook.ads.R.color.ripple_material_light;
    public static final int abc_list_menu_item_radio = com.facebook.ads.R.color.secondary_text_default_material_dark;
    /**
     * A view ID from R.id.
     */
    public static final int action0 = R.id.action0;
    /**
     * Two style IDs from com.facebook.ads.R.
     */
    public static final int action_bar_activity_content = com.facebook.ads.R.style.TextAppearance_Compat_Notification_Line2_Media;
    public static final int action_bar_spinner = com.facebook.ads.R.style.TextAppearance_Compat_Notification_Line2;
    /**
     * View IDs from R.id.
     */
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    public static final int action_bar_title = R.id.action_bar_title;
    public static final int action_divider = R.id.action_divider;
    /**
     * Two more style IDs from com.facebook.ads.R.
     */
    public static final int action_menu_divider = com.facebook.ads.R.style.TextAppearance_Compat_Notification_Time;
    public static final int action_menu_presenter = com.facebook.ads.R.style.TextAppearance_Compat_Notification_Time_Media;
    /**
     * View IDs from R.id, the last entries of the table.
     */
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = R.id.action_mode_close_button;


    /**
     * Captures the layout that every later callback drives; nothing else happens here, so the
     * instance is ready as soon as this returns. Creating the first instance triggers class
     * initialization, which runs every static initializer above before this body executes.
     */
    public ToolbarOffsetListener(CollapsingToolbarLayout toolbarLayout) {
        this.toolbarLayout = toolbarLayout;
    }
    /**
     * Each call reads getOffset once and forwards that value with the stored layout to
     * CollapsingToolbarLayout.a, with no caching or filtering. Repeated equal offsets are
     * therefore forwarded each time. A null argument throws NullPointerException at getOffset
     * before anything is forwarded.
     */
    @Override
    public void onOffsetChanged(OffsetChange appBarLayout) {
        // Hands the reported value straight to the layout's static hook.
        CollapsingToolbarLayout.a(toolbarLayout, appBarLayout.getOffset());
    }
}
