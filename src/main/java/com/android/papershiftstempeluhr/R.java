package com.android.papershiftstempeluhr;

public final class R {
  private R() {}

  public static final class anim {
    public static final int fade_in = 0x7f01001c;
    public static final int fade_out = 0x7f01001d;

    private anim() {}
  }

  public static final class array {
    public static final int com_google_android_gms_fonts_certs = 0x7f030002;
    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030003;
    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030004;
    public static final int preloaded_fonts = 0x7f030005;
    public static final int ps_urls = 0x7f030006;

    private array() {}
  }

  public static final class bool {
    public static final int large_layout = 0x7f050007;

    private bool() {}
  }

  public static final class color {
    public static final int absence_bottom_sheet_text = 0x7f060019;
    public static final int absence_bottom_sheet_view = 0x7f06001a;
    public static final int absence_date_text_color = 0x7f06001b;
    public static final int absence_type_green = 0x7f06001c;
    public static final int absences_type_grey = 0x7f06001d;
    public static final int absences_type_orange = 0x7f06001e;
    public static final int absences_type_red = 0x7f06001f;
    public static final int black = 0x7f060029;
    public static final int blue = 0x7f06002a;
    public static final int calendar_section_item_divider = 0x7f060047;
    public static final int colorAccent = 0x7f060066;
    public static final int colorPrimary = 0x7f060067;
    public static final int colorPrimaryDark = 0x7f060068;
    public static final int colorPrimaryLight = 0x7f060069;
    public static final int colorPrimaryShowCase = 0x7f06006a;
    public static final int dark_gray = 0x7f060077;
    public static final int dark_gray_offline = 0x7f060078;
    public static final int dividerColor = 0x7f0600b8;
    public static final int grey_text = 0x7f0600c6;
    public static final int ic_launcher_background = 0x7f0600c9;
    public static final int logo_red = 0x7f0600cc;
    public static final int primary_with_outline_button_text_color = 0x7f06012f;
    public static final int public_holiday = 0x7f060130;
    public static final int red = 0x7f060160;
    public static final int selected_header_item = 0x7f060167;
    public static final int shift_dark_grey = 0x7f060168;
    public static final int shift_detail_card_color_grey = 0x7f060169;
    public static final int shift_header = 0x7f06016a;
    public static final int shift_plan_applicable_red = 0x7f06016b;
    public static final int shift_plan_apply_yellow = 0x7f06016c;
    public static final int shift_plan_assign_green_color = 0x7f06016d;
    public static final int shift_plan_not_applicable_grey = 0x7f06016e;
    public static final int shift_plan_tags_layout_background_color = 0x7f06016f;
    public static final int shift_red_color = 0x7f060170;
    public static final int tags_dark_gray = 0x7f060178;
    public static final int tv_holo_grey_light = 0x7f06017e;
    public static final int walkthrough_green = 0x7f06017f;
    public static final int walkthrough_plan_green = 0x7f060180;
    public static final int week_end_color = 0x7f060181;
    public static final int white = 0x7f060182;
    public static final int white_button_text_color = 0x7f060183;
    public static final int white_with_outline_button_text_color = 0x7f060184;

    private color() {}
  }

  public static final class dimen {
    public static final int attach_icon_size = 0x7f07034a;
    public static final int icon_size = 0x7f0703b4;
    public static final int indicator_size = 0x7f0703b5;
    public static final int indicator_spacing = 0x7f0703b6;
    public static final int margin_and_padding = 0x7f0703bc;
    public static final int margin_medium = 0x7f0703bd;
    public static final int padding_start_icon = 0x7f0704af;
    public static final int public_holiday_text_size = 0x7f0704b1;
    public static final int row_margin_top = 0x7f0704d9;
    public static final int selected_date_text_size = 0x7f0704dd;
    public static final int shift_details_text_size = 0x7f0704e0;
    public static final int splash_screen_papershift_iv_height = 0x7f0704e1;
    public static final int splash_screen_papershift_iv_width = 0x7f0704e2;
    public static final int text_absence_size = 0x7f0704ec;
    public static final int text_date_size = 0x7f0704ed;
    public static final int title_toolbar_size = 0x7f0704f1;

    private dimen() {}
  }

  public static final class drawable {
    public static final int absence_attachment_icon = 0x7f08005c;
    public static final int absence_calculation_icon = 0x7f08005d;
    public static final int absence_circle_black = 0x7f08005e;
    public static final int absence_circle_green = 0x7f08005f;
    public static final int absence_circle_orange = 0x7f080060;
    public static final int absence_circle_red = 0x7f080061;
    public static final int absence_date_range = 0x7f080062;
    public static final int absence_delete_icon = 0x7f080063;
    public static final int absence_filter_icon = 0x7f080064;
    public static final int absence_info_icon = 0x7f080065;
    public static final int absence_jump_to_date_icon = 0x7f080066;
    public static final int absence_status_approved = 0x7f080067;
    public static final int absence_status_pending = 0x7f080068;
    public static final int absence_status_rejected = 0x7f080069;
    public static final int absence_type_icon = 0x7f08006a;
    public static final int apply_rounded_grey_button = 0x7f08006b;
    public static final int apply_rounded_yellow_button = 0x7f08006c;
    public static final int assign_rounded_green_button = 0x7f08006d;
    public static final int back_ic = 0x7f080070;
    public static final int cancel_rounded_red_button = 0x7f080080;
    public static final int circle_grey_empty = 0x7f08008c;
    public static final int employees = 0x7f0800ab;
    public static final int green_circle = 0x7f0800ae;
    public static final int ic_access_time_black = 0x7f0800af;
    public static final int ic_back = 0x7f0800b0;
    public static final int ic_check_black_24dp = 0x7f0800b8;
    public static final int ic_checked = 0x7f0800bf;
    public static final int ic_close = 0x7f0800c2;
    public static final int ic_close_black_24dp = 0x7f0800c3;
    public static final int ic_close_grey = 0x7f0800c4;
    public static final int ic_download = 0x7f0800c6;
    public static final int ic_file_upload = 0x7f0800c7;
    public static final int ic_launcher_foreground = 0x7f0800c9;
    public static final int ic_menu = 0x7f0800ca;
    public static final int ic_notes_android = 0x7f0800cf;
    public static final int ic_raisehand_icon_android = 0x7f0800d0;
    public static final int ic_unchecked = 0x7f0800d6;
    public static final int ic_user = 0x7f0800d7;
    public static final int launcher_screen = 0x7f0800db;
    public static final int logo_white = 0x7f0800e1;
    public static final int notes = 0x7f0800f7;
    public static final int papershift_2000_transparent = 0x7f080104;
    public static final int plus_icon = 0x7f080105;
    public static final int preloader_snake = 0x7f080106;
    public static final int primary_with_outline_button = 0x7f080108;
    public static final int push_notification_icon = 0x7f080109;
    public static final int red_circle = 0x7f08010f;
    public static final int ripple_effect = 0x7f080110;
    public static final int rounded_corners_black_background = 0x7f080114;
    public static final int rounded_corners_black_rectangle = 0x7f080115;
    public static final int rounded_corners_rectangle = 0x7f080116;
    public static final int rounded_corners_rectangle_with_black_borders = 0x7f080117;
    public static final int rounded_corners_rectangle_with_borders = 0x7f080118;
    public static final int rounded_corners_white_background = 0x7f08011a;
    public static final int rounded_red_day_summary = 0x7f08011b;
    public static final int rounded_shift_plan_action_button = 0x7f08011c;
    public static final int rounded_shift_plan_cancel_application_button = 0x7f08011d;
    public static final int rounded_white_background = 0x7f08011e;
    public static final int rounded_white_edit_text = 0x7f08011f;
    public static final int rounded_white_top = 0x7f080120;
    public static final int shift_calendar_icon = 0x7f080121;
    public static final int shift_detail_rounded_grey = 0x7f080122;
    public static final int shift_location_name_background = 0x7f080123;
    public static final int shift_plan_attachment_icon = 0x7f080124;
    public static final int shift_plan_tags_background = 0x7f080125;
    public static final int switch_track_custom = 0x7f08012b;
    public static final int tags = 0x7f08012c;
    public static final int thumb_switch_selector = 0x7f080133;
    public static final int walkthrough_plan_page1_en = 0x7f080136;
    public static final int walkthrough_plan_page2_en = 0x7f080137;
    public static final int walkthrough_plan_page3_en = 0x7f080138;
    public static final int white_button = 0x7f080139;
    public static final int white_with_outline_button = 0x7f08013a;
    public static final int working_area = 0x7f08013b;

    private drawable() {}
  }

  public static final class font {
    public static final int lato = 0x7f090000;
    public static final int lato_bold = 0x7f090001;

    private font() {}
  }

  public static final class id {
    public static final int absence_item_absence_type = 0x7f0a000e;
    public static final int absence_item_date = 0x7f0a000f;
    public static final int absence_item_employee_name = 0x7f0a0010;
    public static final int absence_item_user_icon = 0x7f0a0011;
    public static final int activity_absence_day_summary_add_floating_button = 0x7f0a0047;
    public static final int activity_absence_day_summary_back = 0x7f0a0048;
    public static final int activity_absence_day_summary_container = 0x7f0a0049;
    public static final int activity_absence_day_summary_date_text = 0x7f0a004a;
    public static final int activity_absence_day_summary_no_notes_text = 0x7f0a004b;
    public static final int activity_absence_day_summary_notes_icon = 0x7f0a004c;
    public static final int activity_absence_day_summary_notes_recycler = 0x7f0a004d;
    public static final int activity_absence_day_summary_shifts_recycler = 0x7f0a004e;
    public static final int activity_absence_day_summary_toolbar = 0x7f0a004f;
    public static final int activity_absence_detail_attach_files = 0x7f0a0050;
    public static final int activity_absence_detail_back = 0x7f0a0051;
    public static final int activity_absence_detail_calculation_icon = 0x7f0a0052;
    public static final int activity_absence_detail_calculation_text = 0x7f0a0053;
    public static final int activity_absence_detail_condition_color = 0x7f0a0054;
    public static final int activity_absence_detail_condition_text = 0x7f0a0055;
    public static final int activity_absence_detail_date_icon = 0x7f0a0056;
    public static final int activity_absence_detail_end_date_text = 0x7f0a0057;
    public static final int activity_absence_detail_end_time_text = 0x7f0a0058;
    public static final int activity_absence_detail_info_icon = 0x7f0a0059;
    public static final int activity_absence_detail_nested_scroll_view = 0x7f0a005a;
    public static final int activity_absence_detail_no_absences = 0x7f0a005b;
    public static final int activity_absence_detail_no_shifts = 0x7f0a005c;
    public static final int activity_absence_detail_note = 0x7f0a005d;
    public static final int activity_absence_detail_notes_icon = 0x7f0a005e;
    public static final int activity_absence_detail_notes_recycler = 0x7f0a005f;
    public static final int activity_absence_detail_occupied = 0x7f0a0060;
    public static final int activity_absence_detail_occupied_text = 0x7f0a0061;
    public static final int activity_absence_detail_recycler_no_notes_text = 0x7f0a0062;
    public static final int activity_absence_detail_save_button = 0x7f0a0063;
    public static final int activity_absence_detail_start_date_text = 0x7f0a0064;
    public static final int activity_absence_detail_start_time_text = 0x7f0a0065;
    public static final int activity_absence_detail_toolbar = 0x7f0a0066;
    public static final int activity_absence_detail_vacation = 0x7f0a0067;
    public static final int activity_absence_detail_vacation_text = 0x7f0a0068;
    public static final int activity_absence_details_calculation_values_icon = 0x7f0a0069;
    public static final int activity_absence_details_calculation_values_ll = 0x7f0a006a;
    public static final int activity_absence_details_file_path = 0x7f0a006b;
    public static final int activity_absence_details_force_manually_added_values_iv = 0x7f0a006c;
    public static final int activity_absence_details_force_manually_added_values_text = 0x7f0a006d;
    public static final int activity_absence_details_hours_corrected_tv = 0x7f0a006e;
    public static final int activity_absence_details_vacation_days_tv = 0x7f0a006f;
    public static final int activity_add_absence_add_button = 0x7f0a0070;
    public static final int activity_add_absence_all_day_switch = 0x7f0a0071;
    public static final int activity_add_absence_all_day_text = 0x7f0a0072;
    public static final int activity_add_absence_back = 0x7f0a0073;
    public static final int activity_add_absence_calculation_icon = 0x7f0a0074;
    public static final int activity_add_absence_calculation_text = 0x7f0a0075;
    public static final int activity_add_absence_calculation_values_icon = 0x7f0a0076;
    public static final int activity_add_absence_calculation_values_ll = 0x7f0a0077;
    public static final int activity_add_absence_cancel_button = 0x7f0a0078;
    public static final int activity_add_absence_date_icon = 0x7f0a0079;
    public static final int activity_add_absence_end_date_text = 0x7f0a007a;
    public static final int activity_add_absence_end_time_text = 0x7f0a007b;
    public static final int activity_add_absence_force_manually_added_values_switch = 0x7f0a007c;
    public static final int activity_add_absence_force_manually_added_values_text = 0x7f0a007d;
    public static final int activity_add_absence_hours_corrected_tv = 0x7f0a007e;
    public static final int activity_add_absence_info_icon = 0x7f0a007f;
    public static final int activity_add_absence_occupied = 0x7f0a0080;
    public static final int activity_add_absence_occupied_text = 0x7f0a0081;
    public static final int activity_add_absence_remaining_vacations = 0x7f0a0082;
    public static final int activity_add_absence_remaining_vacations_text = 0x7f0a0083;
    public static final int activity_add_absence_spinner = 0x7f0a0084;
    public static final int activity_add_absence_start_date_text = 0x7f0a0085;
    public static final int activity_add_absence_start_time_text = 0x7f0a0086;
    public static final int activity_add_absence_time_container = 0x7f0a0087;
    public static final int activity_add_absence_toolbar = 0x7f0a0088;
    public static final int activity_add_absence_vacation = 0x7f0a0089;
    public static final int activity_add_absence_vacation_days_text_tv = 0x7f0a008a;
    public static final int activity_add_absence_vacation_days_tv = 0x7f0a008b;
    public static final int activity_add_absence_vacation_text = 0x7f0a008c;
    public static final int activity_day_summary_absence_layout = 0x7f0a008e;
    public static final int activity_day_summary_absences_recycler = 0x7f0a008f;
    public static final int activity_day_summary_progress_bar = 0x7f0a0090;
    public static final int activity_day_summary_scrollview = 0x7f0a0091;
    public static final int activity_day_summary_shift_layout = 0x7f0a0092;
    public static final int activity_edit_absence_all_day_switch = 0x7f0a0093;
    public static final int activity_edit_absence_all_day_text = 0x7f0a0094;
    public static final int activity_edit_absence_attach_files = 0x7f0a0095;
    public static final int activity_edit_absence_back = 0x7f0a0096;
    public static final int activity_edit_absence_calculation_icon = 0x7f0a0097;
    public static final int activity_edit_absence_calculation_text = 0x7f0a0098;
    public static final int activity_edit_absence_calculation_values_icon = 0x7f0a0099;
    public static final int activity_edit_absence_calculation_values_ll = 0x7f0a009a;
    public static final int activity_edit_absence_condition_color = 0x7f0a009b;
    public static final int activity_edit_absence_condition_text = 0x7f0a009c;
    public static final int activity_edit_absence_date_icon = 0x7f0a009d;
    public static final int activity_edit_absence_delete = 0x7f0a009e;
    public static final int activity_edit_absence_end_date_text = 0x7f0a009f;
    public static final int activity_edit_absence_end_time_text = 0x7f0a00a0;
    public static final int activity_edit_absence_file_path = 0x7f0a00a1;
    public static final int activity_edit_absence_force_manually_added_values_switch = 0x7f0a00a2;
    public static final int activity_edit_absence_force_manually_added_values_text = 0x7f0a00a3;
    public static final int activity_edit_absence_hours_corrected_tv = 0x7f0a00a4;
    public static final int activity_edit_absence_info_icon = 0x7f0a00a5;
    public static final int activity_edit_absence_nested_scroll_view = 0x7f0a00a6;
    public static final int activity_edit_absence_note = 0x7f0a00a7;
    public static final int activity_edit_absence_notes_icon = 0x7f0a00a8;
    public static final int activity_edit_absence_notes_recycler = 0x7f0a00a9;
    public static final int activity_edit_absence_occupied = 0x7f0a00aa;
    public static final int activity_edit_absence_occupied_text = 0x7f0a00ab;
    public static final int activity_edit_absence_recycler_no_notes_text = 0x7f0a00ac;
    public static final int activity_edit_absence_remaining_vacation = 0x7f0a00ad;
    public static final int activity_edit_absence_remaining_vacation_text = 0x7f0a00ae;
    public static final int activity_edit_absence_save_button = 0x7f0a00af;
    public static final int activity_edit_absence_spinner = 0x7f0a00b0;
    public static final int activity_edit_absence_start_date_text = 0x7f0a00b1;
    public static final int activity_edit_absence_start_time_text = 0x7f0a00b2;
    public static final int activity_edit_absence_time_container = 0x7f0a00b3;
    public static final int activity_edit_absence_toolbar = 0x7f0a00b4;
    public static final int activity_edit_absence_vacation = 0x7f0a00b5;
    public static final int activity_edit_absence_vacation_days_text_tv = 0x7f0a00b6;
    public static final int activity_edit_absence_vacation_days_tv = 0x7f0a00b7;
    public static final int activity_edit_absence_vacation_text = 0x7f0a00b8;
    public static final int activity_shift_plan_bottom_sheet = 0x7f0a00b9;
    public static final int activity_splash_screen_app_version_name = 0x7f0a00ba;
    public static final int admin_activity_toolbar_progress_spinner = 0x7f0a00be;
    public static final int app_bar_layout = 0x7f0a00c8;
    public static final int attachmentTitle = 0x7f0a00cb;
    public static final int btn_walkthrough_login = 0x7f0a00e5;
    public static final int calendar_fragment_progress_bar = 0x7f0a00e8;
    public static final int container = 0x7f0a010c;
    public static final int crash_report_line_separator = 0x7f0a0114;
    public static final int custom_layout_view_background = 0x7f0a0117;
    public static final int dashboard_container_cl = 0x7f0a011a;
    public static final int dialog_tag_list_chipGroup = 0x7f0a0142;
    public static final int dialog_tag_list_close_button = 0x7f0a0143;
    public static final int dialog_tag_list_icon = 0x7f0a0144;
    public static final int frame_login_frame = 0x7f0a017f;
    public static final int guideline = 0x7f0a018e;
    public static final int guideline1 = 0x7f0a018f;
    public static final int guideline2 = 0x7f0a0190;
    public static final int guideline3 = 0x7f0a0191;
    public static final int home_grey_bar_view = 0x7f0a0199;
    public static final int home_grey_bar_view2 = 0x7f0a019a;
    public static final int hours_corrected_edit_text = 0x7f0a01a0;
    public static final int indicator = 0x7f0a01ac;
    public static final int item_absence_note_attachment_container = 0x7f0a01b5;
    public static final int item_absence_note_attachment_tv = 0x7f0a01b6;
    public static final int item_absence_note_content_tv = 0x7f0a01b7;
    public static final int item_absence_note_details_tv = 0x7f0a01b8;
    public static final int item_absence_note_loading = 0x7f0a01b9;
    public static final int item_click_support = 0x7f0a01ba;
    public static final int iv_fragment_gif_image = 0x7f0a01bc;
    public static final int iv_plan_fragment_image = 0x7f0a01bd;
    public static final int iv_walkthrough_papershit_logo = 0x7f0a01be;
    public static final int linearLayout = 0x7f0a01d2;
    public static final int linearLayout2 = 0x7f0a01d3;
    public static final int loadingNotesProgressBar = 0x7f0a01d7;
    public static final int location_item_name_text_view = 0x7f0a01da;
    public static final int location_selection_dialog_fragment_content = 0x7f0a01db;
    public static final int location_selection_empty_locations_container_cl = 0x7f0a01dc;
    public static final int location_selection_empty_locations_tv = 0x7f0a01dd;
    public static final int location_selection_fragment_progress_bar = 0x7f0a01de;
    public static final int location_selection_fragment_recyclerView = 0x7f0a01df;
    public static final int location_selection_sign_out_btn = 0x7f0a01e0;
    public static final int location_selection_toolbar = 0x7f0a01e1;
    public static final int login_fragment_change_server_url_btn = 0x7f0a01e2;
    public static final int login_fragment_email_edt = 0x7f0a01e3;
    public static final int login_fragment_email_edt_layout = 0x7f0a01e4;
    public static final int login_fragment_login_button = 0x7f0a01e5;
    public static final int login_fragment_logo = 0x7f0a01e6;
    public static final int login_fragment_password_edt = 0x7f0a01e7;
    public static final int login_fragment_password_edt_layout = 0x7f0a01e8;
    public static final int menu_confirm = 0x7f0a01ff;
    public static final int menu_logout = 0x7f0a0200;
    public static final int menu_refresh_shifts = 0x7f0a0201;
    public static final int menu_support = 0x7f0a0202;
    public static final int menu_switch_location = 0x7f0a0203;
    public static final int menu_trade = 0x7f0a0204;
    public static final int myvideoview = 0x7f0a0231;
    public static final int networkErrorTV = 0x7f0a0233;
    public static final int offline_bar_layout = 0x7f0a0241;
    public static final int pr_number_edit_text = 0x7f0a0262;
    public static final int progressBar = 0x7f0a0263;
    public static final int ps_urls_spinner = 0x7f0a0268;
    public static final int relativeLayout = 0x7f0a0298;
    public static final int relativeLayout2 = 0x7f0a0299;
    public static final int retryBtn = 0x7f0a02a7;
    public static final int separator = 0x7f0a02d2;
    public static final int settings_general_crash_reporting_switch = 0x7f0a02d3;
    public static final int settings_support_contact_us_button_chat = 0x7f0a02d4;
    public static final int settings_support_title_description_layout3 = 0x7f0a02d5;
    public static final int shift_details_employee_item_name = 0x7f0a02dc;
    public static final int shift_plan_action_button = 0x7f0a02dd;
    public static final int shift_plan_activity_add_floating_button = 0x7f0a02de;
    public static final int shift_plan_activity_buttons_cv = 0x7f0a02df;
    public static final int shift_plan_activity_date_text = 0x7f0a02e0;
    public static final int shift_plan_activity_filter_shifts = 0x7f0a02e1;
    public static final int shift_plan_activity_overflow_menu = 0x7f0a02e2;
    public static final int shift_plan_activity_time_text = 0x7f0a02e3;
    public static final int shift_plan_activity_toolbar = 0x7f0a02e4;
    public static final int shift_plan_activity_working_session_area_text = 0x7f0a02e5;
    public static final int shift_plan_detail_activity_back = 0x7f0a02e6;
    public static final int shift_plan_detail_activity_overflow_menu = 0x7f0a02e7;
    public static final int shift_plan_detail_activity_toolbar = 0x7f0a02e8;
    public static final int shift_plan_detail_applied_employees_recycler = 0x7f0a02e9;
    public static final int shift_plan_detail_documents_recycler = 0x7f0a02ea;
    public static final int shift_plan_detail_employees_recycler = 0x7f0a02eb;
    public static final int shift_plan_detail_employees_recycler_no_applied_employee_text = 0x7f0a02ec;
    public static final int shift_plan_detail_employees_recycler_no_employee_text = 0x7f0a02ed;
    public static final int shift_plan_detail_fragment_applied_employees_container = 0x7f0a02ee;
    public static final int shift_plan_detail_fragment_employees_container = 0x7f0a02ef;
    public static final int shift_plan_detail_no_attachments_text = 0x7f0a02f0;
    public static final int shift_plan_detail_notes_recycler = 0x7f0a02f1;
    public static final int shift_plan_detail_notes_recycler_no_notes_text = 0x7f0a02f2;
    public static final int shift_plan_details_actions_button = 0x7f0a02f3;
    public static final int shift_plan_details_applied_employees_icon = 0x7f0a02f4;
    public static final int shift_plan_details_card_view = 0x7f0a02f5;
    public static final int shift_plan_details_date_icon = 0x7f0a02f6;
    public static final int shift_plan_details_documents_icon = 0x7f0a02f7;
    public static final int shift_plan_details_employees_icon = 0x7f0a02f8;
    public static final int shift_plan_details_fragment = 0x7f0a02f9;
    public static final int shift_plan_details_notes_icon = 0x7f0a02fa;
    public static final int shift_plan_details_occupied_color = 0x7f0a02fb;
    public static final int shift_plan_details_occupied_text = 0x7f0a02fc;
    public static final int shift_plan_details_tags_icon = 0x7f0a02fd;
    public static final int shift_plan_details_tags_list = 0x7f0a02fe;
    public static final int shift_plan_details_tags_no_tags_text = 0x7f0a02ff;
    public static final int shift_plan_details_ws_area_icon = 0x7f0a0300;
    public static final int shift_plan_fragment_included_bottom_bar = 0x7f0a0301;
    public static final int shift_plan_fragment_no_shifts_and_absence = 0x7f0a0302;
    public static final int shift_plan_fragment_recycler_view = 0x7f0a0303;
    public static final int shift_plan_fragment_relative_layout = 0x7f0a0304;
    public static final int shift_plan_frame_layout = 0x7f0a0305;
    public static final int shift_plan_header_close_icon = 0x7f0a0306;
    public static final int shift_plan_header_item_container = 0x7f0a0307;
    public static final int shift_plan_header_item_day_summary = 0x7f0a0308;
    public static final int shift_plan_header_item_day_summary_container = 0x7f0a0309;
    public static final int shift_plan_header_item_loading = 0x7f0a030a;
    public static final int shift_plan_header_item_selected_container = 0x7f0a030b;
    public static final int shift_plan_header_item_selected_text_date = 0x7f0a030c;
    public static final int shift_plan_header_item_status_icon = 0x7f0a030d;
    public static final int shift_plan_header_item_sub_title = 0x7f0a030e;
    public static final int shift_plan_header_item_text_absences_condition = 0x7f0a030f;
    public static final int shift_plan_header_item_text_container = 0x7f0a0310;
    public static final int shift_plan_header_item_text_date = 0x7f0a0311;
    public static final int shift_plan_header_item_view = 0x7f0a0312;
    public static final int shift_plan_inner_card = 0x7f0a0313;
    public static final int shift_plan_item_applicants_names = 0x7f0a0314;
    public static final int shift_plan_item_applicants_text = 0x7f0a0315;
    public static final int shift_plan_item_assignments_text = 0x7f0a0316;
    public static final int shift_plan_item_capacity = 0x7f0a0317;
    public static final int shift_plan_item_date = 0x7f0a0318;
    public static final int shift_plan_item_employees_names_text = 0x7f0a0319;
    public static final int shift_plan_item_name = 0x7f0a031a;
    public static final int shift_plan_item_no_shift_offline = 0x7f0a031b;
    public static final int shift_plan_item_not_displayed_applicants_name_count_text = 0x7f0a031c;
    public static final int shift_plan_item_not_displayed_employees_name_count_text = 0x7f0a031d;
    public static final int shift_plan_item_progress = 0x7f0a031e;
    public static final int shift_plan_item_status_text = 0x7f0a031f;
    public static final int shift_plan_item_tags_chip_group = 0x7f0a0320;
    public static final int shift_plan_item_tags_container = 0x7f0a0321;
    public static final int shift_plan_list_item_employees_needed_text = 0x7f0a0322;
    public static final int shift_plan_list_item_notes_attachments = 0x7f0a0323;
    public static final int shift_plan_list_item_notes_image = 0x7f0a0324;
    public static final int shift_plan_list_working_area_name_borders = 0x7f0a0325;
    public static final int shift_plan_note_item_content = 0x7f0a0326;
    public static final int shift_plan_note_item_date = 0x7f0a0327;
    public static final int shift_plan_note_item_owner = 0x7f0a0328;
    public static final int shift_plan_outer_card = 0x7f0a0329;
    public static final int shift_plan_toolbar_title = 0x7f0a032a;
    public static final int shifts_filter_bottom_sheet_absence_check_box = 0x7f0a032b;
    public static final int shifts_filter_bottom_sheet_calendar = 0x7f0a032c;
    public static final int shifts_filter_bottom_sheet_collapse_absence_check_box = 0x7f0a032d;
    public static final int shifts_filter_bottom_sheet_hide_empty_days_check_box = 0x7f0a032e;
    public static final int shifts_filter_bottom_sheet_my_plan_text = 0x7f0a032f;
    public static final int shifts_filter_bottom_sheet_plan_type = 0x7f0a0330;
    public static final int shifts_filter_bottom_sheet_plan_type_container = 0x7f0a0331;
    public static final int shifts_filter_bottom_sheet_shifts_check_box = 0x7f0a0332;
    public static final int shifts_filter_bottom_sheet_show_all_locations_check_box = 0x7f0a0333;
    public static final int shifts_filter_bottom_sheet_team_plan_text = 0x7f0a0334;
    public static final int shifts_filter_included_bottom_bar = 0x7f0a0335;
    public static final int support_activity_content_cardlayout = 0x7f0a0362;
    public static final int support_faq_desc = 0x7f0a0363;
    public static final int support_faq_title = 0x7f0a0364;
    public static final int support_helpdesk_contact_us_btn = 0x7f0a0365;
    public static final int support_helpdesk_container_ll = 0x7f0a0366;
    public static final int swiperefresh = 0x7f0a0368;
    public static final int textView2 = 0x7f0a0384;
    public static final int toolbar_layout = 0x7f0a03aa;
    public static final int toolbar_support_activity = 0x7f0a03ab;
    public static final int tvSkip = 0x7f0a03bb;
    public static final int tv_custom_tutorial_layout_description = 0x7f0a03bd;
    public static final int tv_login_fragment_agb = 0x7f0a03bf;
    public static final int tv_login_fragment_forgot_password = 0x7f0a03c0;
    public static final int tv_walkthrough_plan_first_fragment_title = 0x7f0a03c2;
    public static final int tv_walkthrough_plan_second_fragment_description = 0x7f0a03c3;
    public static final int tv_walkthrough_plan_third_fragment_description = 0x7f0a03c4;
    public static final int txt_location_name = 0x7f0a03c5;
    public static final int urlEditText = 0x7f0a03cb;
    public static final int vacation_days_edit_text = 0x7f0a03ce;
    public static final int view = 0x7f0a03d2;
    public static final int view2 = 0x7f0a03d3;
    public static final int view3 = 0x7f0a03d4;
    public static final int view4 = 0x7f0a03d5;
    public static final int viewPager = 0x7f0a03d6;
    public static final int walkthrough_plan_second_fragment_image1 = 0x7f0a03df;
    public static final int web_view = 0x7f0a03e0;
    public static final int wv_notification_url = 0x7f0a03e8;
    public static final int wv_preloader = 0x7f0a03e9;

    private id() {}
  }

  public static final class layout {
    public static final int absence_item = 0x7f0d001c;
    public static final int activity_absence_day_summary = 0x7f0d001d;
    public static final int activity_absence_detail = 0x7f0d001e;
    public static final int activity_add_absence = 0x7f0d001f;
    public static final int activity_calendar = 0x7f0d0020;
    public static final int activity_edit_absence = 0x7f0d0021;
    public static final int activity_shift_plan_detail = 0x7f0d0023;
    public static final int activity_splash_screen = 0x7f0d0024;
    public static final int calendar_bottom_bar = 0x7f0d0028;
    public static final int calendar_fragment = 0x7f0d002d;
    public static final int calendar_header_list_item = 0x7f0d002e;
    public static final int chat_support_activity_layout = 0x7f0d0030;
    public static final int custom_tutorial_layout = 0x7f0d003e;
    public static final int dialog_change_url = 0x7f0d0051;
    public static final int dialog_tag_list = 0x7f0d0053;
    public static final int item_absence_note = 0x7f0d005c;
    public static final int item_attachment = 0x7f0d005d;
    public static final int location_item = 0x7f0d0066;
    public static final int location_selection_dialog_fragment = 0x7f0d0067;
    public static final int location_selection_fragment = 0x7f0d0068;
    public static final int login_activity = 0x7f0d0069;
    public static final int login_fragment_layout = 0x7f0d006a;
    public static final int settings_support_activity = 0x7f0d00bb;
    public static final int settings_support_fragment = 0x7f0d00bc;
    public static final int shift_details_employee_item = 0x7f0d00c3;
    public static final int shift_plan_detail_fragment = 0x7f0d00c4;
    public static final int shift_plan_list_item = 0x7f0d00c5;
    public static final int shift_plan_note_item = 0x7f0d00c6;
    public static final int shifts_filter_bottom_sheet = 0x7f0d00c7;
    public static final int url_web_view_activity = 0x7f0d00e4;
    public static final int vertical_divider = 0x7f0d00e5;
    public static final int walkthrough_activity_layout = 0x7f0d00e6;
    public static final int walkthrough_plan_first_fragment = 0x7f0d00e7;
    public static final int walkthrough_plan_second_fragment = 0x7f0d00e8;
    public static final int walkthrough_plan_third_fragment = 0x7f0d00e9;

    private layout() {}
  }

  public static final class menu {
    public static final int shift_plan_detail_menu = 0x7f0e0004;
    public static final int shift_plan_menu = 0x7f0e0005;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0000;

    private mipmap() {}
  }

  public static final class plurals {
    public static final int calendar_shift_plan_employees_needed = 0x7f100000;

    private plurals() {}
  }

  public static final class string {
    public static final int AGB = 0x7f120000;
    public static final int absence_detail = 0x7f12001d;
    public static final int absence_note_failed = 0x7f12001e;
    public static final int absence_note_succeeded = 0x7f12001f;
    public static final int absence_remaining_vacations_title = 0x7f12001c;
    public static final int absences = 0x7f120020;
    public static final int absences_add_calculations = 0x7f120021;
    public static final int absences_vacation_vacation_hours = 0x7f120022;
    public static final int absent = 0x7f120023;
    public static final int accept = 0x7f120024;
    public static final int add_absence = 0x7f120026;
    public static final int add_note = 0x7f120027;
    public static final int all_day = 0x7f120028;
    public static final int already_confirm = 0x7f120029;
    public static final int app_name = 0x7f12002d;
    public static final int approved = 0x7f12002f;
    public static final int browser_not_found = 0x7f120034;
    public static final int by = 0x7f120035;
    public static final int by_long_press_on_shifts = 0x7f120036;
    public static final int caledar_shift_plan_not_applicable = 0x7f120037;
    public static final int calenadr_shift_plan_assigned_text = 0x7f120038;
    public static final int calendar_day_summary_not_allowed_to_see_colleagues_absences = 0x7f120039;
    public static final int calendar_shift_capacity = 0x7f12003a;
    public static final int calendar_shift_extra_assigned_employees_count = 0x7f12003b;
    public static final int calendar_shift_location = 0x7f12003c;
    public static final int calendar_shift_plan_applicants_text = 0x7f12003d;
    public static final int calendar_shift_plan_application_possible = 0x7f12003e;
    public static final int calendar_shift_plan_applied_text = 0x7f12003f;
    public static final int calendar_shift_plan_apply = 0x7f120040;
    public static final int calendar_shift_plan_assign = 0x7f120041;
    public static final int calendar_shift_plan_assignments_text = 0x7f120042;
    public static final int calendar_shift_plan_empty_note_message = 0x7f120043;
    public static final int calendar_shift_plan_no_applied_users = 0x7f120044;
    public static final int calendar_shift_plan_withdraw = 0x7f120045;
    public static final int can_not_cancel_trade = 0x7f120046;
    public static final int can_not_confirm = 0x7f120047;
    public static final int can_not_trade = 0x7f120048;
    public static final int cancel = 0x7f120049;
    public static final int cancel_trade = 0x7f12004a;
    public static final int cant_upload = 0x7f12004b;
    public static final int check_overlap = 0x7f12004f;
    public static final int collapse_absences = 0x7f120094;
    public static final int contact_admin_then_edit_absence_types = 0x7f1200a7;
    public static final int contact_instantly_chat = 0x7f1200a8;
    public static final int contact_instantly_chat_description = 0x7f1200a9;
    public static final int contact_instantly_faq_description = 0x7f1200aa;
    public static final int contact_us = 0x7f1200ab;
    public static final int couldnt_open_file = 0x7f1200ad;
    public static final int create_succeeded = 0x7f1200ae;
    public static final int day_summary = 0x7f1200b2;
    public static final int days = 0x7f1200b3;
    public static final int default_web_client_id = 0x7f1200b4;
    public static final int details = 0x7f1200b6;
    public static final int display_in_calendar = 0x7f1200b7;
    public static final int edit_absence = 0x7f1200b9;
    public static final int email = 0x7f1200ba;
    public static final int email_error = 0x7f1200bb;
    public static final int error_network = 0x7f1200c0;
    public static final int firebase_database_url = 0x7f1200ca;
    public static final int force_manually_added_values = 0x7f1200cb;
    public static final int forgot_password = 0x7f1200cc;
    public static final int from = 0x7f1200cd;
    public static final int full_occupied = 0x7f1200ce;
    public static final int gcm_defaultSenderId = 0x7f1200cf;
    public static final int global_action_add = 0x7f1200d1;
    public static final int global_action_login = 0x7f1200d3;
    public static final int global_action_logout = 0x7f1200d4;
    public static final int global_action_register = 0x7f1200d6;
    public static final int global_action_show = 0x7f1200d8;
    public static final int global_action_signout = 0x7f1200d9;
    public static final int global_action_understood = 0x7f1200da;
    public static final int google_api_key = 0x7f1200db;
    public static final int google_app_id = 0x7f1200dc;
    public static final int google_crash_reporting_api_key = 0x7f1200dd;
    public static final int google_storage_bucket = 0x7f1200de;
    public static final int hide_empty_days = 0x7f1200e0;
    public static final int hold_for_more = 0x7f1200e5;
    public static final int hold_for_more_details = 0x7f1200e6;
    public static final int hours = 0x7f1200e8;
    public static final int hours_corrected = 0x7f1200e9;
    public static final int invalid_code = 0x7f1200ef;
    public static final int invalid_type = 0x7f1200f0;
    public static final int loading = 0x7f1200f7;
    public static final int loading_login = 0x7f1200f8;
    public static final int location_selection_current_location = 0x7f1200fa;
    public static final int location_selection_empty_locations_hint = 0x7f1200fb;
    public static final int login_change_server_url_host_url = 0x7f1200fc;
    public static final int login_change_server_url_label = 0x7f1200fd;
    public static final int login_change_server_url_please_enter_your_host = 0x7f1200fe;
    public static final int login_change_server_url_pr_number = 0x7f1200ff;
    public static final int menu_title_refresh_shifts = 0x7f120111;
    public static final int menu_title_support = 0x7f120112;
    public static final int menu_title_switch_location = 0x7f120113;
    public static final int missing_settings = 0x7f12011a;
    public static final int my_plan = 0x7f120140;
    public static final int no_absences_available = 0x7f120141;
    public static final int no_app_found = 0x7f120142;
    public static final int no_assigned_employees_in_this_shift = 0x7f120143;
    public static final int no_attachments = 0x7f120144;
    public static final int no_more_shifts_to_display_in_offline_mode = 0x7f120145;
    public static final int no_notes_available = 0x7f120146;
    public static final int no_notes_found_in_this_shift = 0x7f120147;
    public static final int no_shifts_and_absence = 0x7f120149;
    public static final int no_shifts_available = 0x7f12014a;
    public static final int no_tags_found_in_this_shift = 0x7f12014b;
    public static final int not_occupied = 0x7f12014c;
    public static final int occupied_shifts_during_this_period = 0x7f120154;
    public static final int ok = 0x7f120155;
    public static final int open_with = 0x7f120156;
    public static final int pass_error = 0x7f120159;
    public static final int password = 0x7f12015a;
    public static final int pending = 0x7f120160;
    public static final int profile_deactivate = 0x7f120163;
    public static final int project_id = 0x7f120164;
    public static final int rejected = 0x7f120189;
    public static final int retry = 0x7f12018a;
    public static final int save = 0x7f12018d;
    public static final int segment_write_key = 0x7f120193;
    public static final int select_an_employee = 0x7f120194;
    public static final int select_location = 0x7f120197;
    public static final int settings = 0x7f12019d;
    public static final int settings_support_faq = 0x7f12019e;
    public static final int settings_support_faq_url = 0x7f12019f;
    public static final int shared_message_wrong_email = 0x7f1201b7;
    public static final int shared_message_wrong_password = 0x7f1201b8;
    public static final int shift_plan_detail_notes_time_date_time = 0x7f1201bb;
    public static final int shift_plan_interface_will_close = 0x7f1201bc;
    public static final int shifts = 0x7f1201bd;
    public static final int show_all_locations_shifts = 0x7f1201be;
    public static final int sorry_can_not_apply = 0x7f1201bf;
    public static final int start_date_bigger_end = 0x7f1201c2;
    public static final int support = 0x7f1201c4;
    public static final int system = 0x7f1201c7;
    public static final int team_plan = 0x7f1201c8;
    public static final int to = 0x7f1201d3;
    public static final int trade = 0x7f1201d5;
    public static final int update_succeeded = 0x7f1201d8;
    public static final int uploading_notes = 0x7f1201d9;
    public static final int vacation_available = 0x7f1201db;
    public static final int vacation_days = 0x7f1201dc;
    public static final int validation_error_email = 0x7f1201dd;
    public static final int validation_error_not_empty = 0x7f1201de;
    public static final int wait_until_other_shift = 0x7f1201e2;
    public static final int walk_through_step1_description = 0x7f1201e3;
    public static final int walk_through_step2_description = 0x7f1201e4;
    public static final int walk_through_step3_description = 0x7f1201e5;
    public static final int you_are_offline = 0x7f1201eb;
    public static final int you_can_not_refresh = 0x7f1201ec;
    public static final int you_have_overlap_in_shifts = 0x7f1201ef;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 0x7f130008;
    public static final int Button = 0x7f1300e9;
    public static final int CustomChip = 0x7f1300f3;
    public static final int LatoBold = 0x7f1300f5;
    public static final int LatoLight = 0x7f1300f6;
    public static final int LatoRegular = 0x7f1300f7;
    public static final int MyActionBar = 0x7f130102;
    public static final int MyTheme_ActionBar_TitleTextStyle = 0x7f130103;
    public static final int PopupMenuStyle = 0x7f130113;
    public static final int SelectionSwitch = 0x7f130126;
    public static final int SelectionSwitchInAbsence = 0x7f130127;
    public static final int SplashTheme = 0x7f13013e;
    public static final int checkBoxStyle = 0x7f1302f5;

    private style() {}
  }

  public static final class xml {
    public static final int provider_paths = 0x7f150004;

    private xml() {}
  }
}
