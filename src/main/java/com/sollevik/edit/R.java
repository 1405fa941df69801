package com.sollevik.edit;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}
        public static final int dialog_in_anim=2130772009;
        public static final int dialog_out_anim=2130772010;
        public static final int pop_hide=2130772038;
        public static final int pop_show=2130772039;
    }
    public static final class attr {
        private attr() {}
        public static final int absoluteMin=2130968578;
        public static final int absolutemMax=2130968579;
        public static final int betweenAbsoluteValue=2130968681;
        public static final int drawable_height=2130969018;
        public static final int drawable_location=2130969019;
        public static final int drawable_src=2130969020;
        public static final int drawable_width=2130969021;
        public static final int lengthOfRuler=2130969423;
        public static final int lineColor=2130969427;
        public static final int lineLength=2130969429;
        public static final int lineWidth=2130969432;
        public static final int pOrn=2130969604;
        public static final int progressBarBg=2130969656;
        public static final int progressBarSelBg=2130969658;
        public static final int progressTextFormat=2130969661;
        public static final int progressTextSize=2130969662;
        public static final int radius=2130969672;
        public static final int startMaxPercent=2130969838;
        public static final int startMinPercent=2130969839;
        public static final int swv_bgColor=2130969879;
        public static final int swv_middle_line_visible=2130969880;
        public static final int swv_waveColor=2130969881;
        public static final int textColor=2130969957;
        public static final int textSize=2130969977;
        public static final int text_strokeWidth=2130969979;
        public static final int thumbImage=2130969989;
        public static final int wlv_bgColor=2130970091;
        public static final int wlv_borderColor=2130970092;
        public static final int wlv_borderWidth=2130970093;
        public static final int wlv_progressValue=2130970094;
        public static final int wlv_shapeType=2130970095;
        public static final int wlv_titleBottom=2130970096;
        public static final int wlv_titleBottomColor=2130970097;
        public static final int wlv_titleBottomSize=2130970098;
        public static final int wlv_titleCenter=2130970099;
        public static final int wlv_titleCenterColor=2130970100;
        public static final int wlv_titleCenterSize=2130970101;
        public static final int wlv_titleTop=2130970102;
        public static final int wlv_titleTopColor=2130970103;
        public static final int wlv_titleTopSize=2130970104;
        public static final int wlv_waveAmplitude=2130970105;
        public static final int wlv_waveColor=2130970106;
        public static final int xOry=2130970107;
    }
    public static final class color {
        private color() {}
        public static final int base_bg=2131099687;
        public static final int base_bg_second=2131099688;
        public static final int base_text_color=2131099689;
        public static final int black=2131099695;
        public static final int colorBlack000=2131099744;
        public static final int colorBlack002=2131099745;
        public static final int colorBlack1E1=2131099747;
        public static final int colorBlack2B2=2131099748;
        public static final int colorBlack333=2131099749;
        public static final int colorBlackFF0=2131099750;
        public static final int colorBlue007=2131099751;
        public static final int colorBlue167=2131099752;
        public static final int colorBlue72A=2131099754;
        public static final int colorGreen20C=2131099755;
        public static final int colorGreen40d=2131099757;
        public static final int colorGreenADE=2131099758;
        public static final int colorGrey707=2131099761;
        public static final int colorGrey999=2131099763;
        public static final int colorGreyA0A=2131099764;
        public static final int colorGreyB8B=2131099765;
        public static final int colorGreyE1E=2131099767;
        public static final int colorGreyE9E=2131099769;
        public static final int colorGreyF8F=2131099770;
        public static final int colorMainTone=2131099771;
        public static final int colorOrangeFB7=2131099772;
        public static final int colorPinkFEA=2131099773;
        public static final int colorPurpleB7A=2131099776;
        public static final int colorTealFF0=2131099777;
        public static final int colorWhiteFFF=2131099778;
        public static final int colorYellowFBE=2131099779;
        public static final int color_eb6=2131099781;
        public static final int dark_white=2131099800;
        public static final int divider=2131099850;
        public static final int divider_light=2131099851;
        public static final int grid_line=2131099891;
        public static final int highlight_light=2131099894;
        public static final int icon_background=2131099900;
        public static final int line_color=2131099950;
        public static final int md_amber_800=2131100386;
        public static final int md_amber_900=2131100387;
        public static final int md_black_1000=2131100388;
        public static final int md_blue_500=2131100389;
        public static final int md_blue_700=2131100390;
        public static final int md_blue_700x=2131100391;
        public static final int md_blue_gray_500=2131100392;
        public static final int md_blue_gray_700=2131100393;
        public static final int md_brown_500=2131100394;
        public static final int md_brown_700=2131100395;
        public static final int md_brown_7002=2131100396;
        public static final int md_brown_800=2131100397;
        public static final int md_brown_900=2131100398;
        public static final int md_deep_orange_500=2131100399;
        public static final int md_deep_orange_800=2131100400;
        public static final int md_deep_orange_900=2131100401;
        public static final int md_deep_orange_A400=2131100402;
        public static final int md_deep_purple_500=2131100403;
        public static final int md_deep_purple_700=2131100404;
        public static final int md_deep_purple_700x=2131100405;
        public static final int md_green_500=2131100406;
        public static final int md_green_600=2131100407;
        public static final int md_grey_100=2131100408;
        public static final int md_grey_100_75=2131100409;
        public static final int md_grey_500=2131100410;
        public static final int md_grey_700=2131100411;
        public static final int md_grey_800xxx=2131100412;
        public static final int md_grey_800xxxx=2131100413;
        public static final int md_grey_900x=2131100414;
        public static final int md_pink_500=2131100415;
        public static final int md_pink_600=2131100416;
        public static final int md_pink_700=2131100417;
        public static final int md_pink_800=2131100418;
        public static final int md_pink_800x=2131100419;
        public static final int md_pink_900=2131100420;
        public static final int md_purple_500=2131100421;
        public static final int md_purple_600=2131100422;
        public static final int md_purple_700=2131100423;
        public static final int md_red_500=2131100424;
        public static final int md_red_700=2131100425;
        public static final int md_red_900=2131100426;
        public static final int md_red_900x=2131100427;
        public static final int md_teal_500=2131100428;
        public static final int md_teal_700=2131100429;
        public static final int md_teal_700x=2131100430;
        public static final int md_yellow_800F=2131100431;
        public static final int md_yellow_900F=2131100432;
        public static final int md_yellow_A700=2131100433;
        public static final int playback_indicator=2131100500;
        public static final int selected_item_color=2131100539;
        public static final int selection_border=2131100540;
        public static final int text_primary_dark=2131100561;
        public static final int text_primary_light=2131100562;
        public static final int text_primary_light2=2131100563;
        public static final int text_secondary_dark=2131100564;
        public static final int text_secondary_light=2131100565;
        public static final int timecode=2131100578;
        public static final int timecode_shadow=2131100579;
        public static final int transparent=2131100585;
        public static final int waveform_selected=2131100670;
        public static final int waveform_unselected=2131100671;
        public static final int waveform_unselected_bkgnd_overlay=2131100672;
        public static final int white=2131100673;
        public static final int white_transparent_10=2131100675;
        public static final int white_transparent_20=2131100676;
        public static final int white_transparent_50=2131100677;
        public static final int white_transparent_80=2131100678;
        public static final int white_transparent_88=2131100679;
    }
    public static final class dimen {
        private dimen() {}
        public static final int border=2131165269;
        public static final int bottom_pnl_btn_size=2131165270;
        public static final int bottom_pnl_small_btn_size=2131165271;
        public static final int bottom_pnl_small_btn_size2=2131165272;
        public static final int divider=2131165339;
        public static final int divider_height=2131165340;
        public static final int gradient_radius=2131165346;
        public static final int item_waveform_height=2131165357;
        public static final int menu_item_icon_size=2131165797;
        public static final int notification_btn=2131165996;
        public static final int panel_corner_radius=2131166009;
        public static final int panel_height=2131166010;
        public static final int spacing_double=2131166017;
        public static final int spacing_huge=2131166018;
        public static final int spacing_medium=2131166019;
        public static final int spacing_normal=2131166020;
        public static final int spacing_small=2131166021;
        public static final int spacing_tiny=2131166022;
        public static final int spacing_xdouble=2131166023;
        public static final int spacing_xnormal=2131166024;
        public static final int spacing_xsmall=2131166025;
        public static final int spacing_xtiny=2131166026;
        public static final int spacing_xxdouble=2131166027;
        public static final int spacing_zero=2131166028;
        public static final int text_double=2131166047;
        public static final int text_large=2131166048;
        public static final int text_largest=2131166049;
        public static final int text_medium=2131166050;
        public static final int text_normal=2131166051;
        public static final int text_small=2131166080;
        public static final int text_smallest=2131166081;
        public static final int text_xlarge=2131166082;
        public static final int text_xmedium=2131166083;
        public static final int toolbar_elevation=2131166084;
        public static final int toolbar_height=2131166085;
        public static final int waveform_height=2131166100;
    }
    public static final class drawable {
        private drawable() {}
        public static final int vba_bg_audio_edit=2131231447;
        public static final int vba_bg_eb6_90=2131231448;
        public static final int vba_bg_ff6_5=2131231449;
        public static final int vba_bg_gray_e6e_10_right=2131231450;
        public static final int vba_bg_gray_e6e_6_left=2131231451;
        public static final int vba_bg_gray_f3f_25=2131231452;
        public static final int vba_bg_green_40d_10_right=2131231453;
        public static final int vba_bg_item_audio=2131231454;
        public static final int vba_bg_seek_bar_thumb=2131231455;
        public static final int vba_ic_anchor_left_cut=2131231456;
        public static final int vba_ic_anchor_right_cut=2131231457;
        public static final int vba_ic_delete_forever_36=2131231458;
        public static final int vba_ic_pause_circle_filled=2131231459;
        public static final int vba_ic_record=2131231460;
        public static final int vba_ic_record_rec=2131231461;
        public static final int vba_ic_stop=2131231462;
        public static final int vba_icon_pause_record=2131231463;
        public static final int vba_icon_record=2131231464;
        public static final int vba_marker_left=2131231465;
        public static final int vba_marker_right=2131231466;
        public static final int vba_seekbar_bg=2131231467;
        public static final int vba_seekbar_bg2=2131231468;
        public static final int vba_seekbar_bg3=2131231469;
        public static final int vba_selector_bg_format_item=2131231470;
        public static final int vba_selector_bg_line_blue=2131231471;
        public static final int vba_selector_bg_line_green=2131231472;
        public static final int vba_selector_cb_audio=2131231473;
        public static final int vba_selector_cb_text_color=2131231474;
        public static final int vba_selector_main_rb_text=2131231475;
        public static final int vba_selector_rb_audio=2131231476;
        public static final int vba_selector_rb_choice=2131231477;
        public static final int vba_selector_rb_text=2131231478;
        public static final int vba_selector_rb_text_blue=2131231479;
        public static final int vba_shape_bg_25=2131231480;
        public static final int vba_shape_bg_5=2131231481;
        public static final int vba_shape_bg_add=2131231482;
        public static final int vba_shape_bg_blue_25=2131231483;
        public static final int vba_shape_bg_blue_line=2131231484;
        public static final int vba_shape_bg_blue_round=2131231485;
        public static final int vba_shape_bg_classes_item_normal=2131231486;
        public static final int vba_shape_bg_classes_item_selected=2131231487;
        public static final int vba_shape_bg_edittext=2131231488;
        public static final int vba_shape_bg_green_03=2131231489;
        public static final int vba_shape_bg_green_15_10=2131231490;
        public static final int vba_shape_bg_green_15_20=2131231491;
        public static final int vba_shape_bg_green_15_round=2131231492;
        public static final int vba_shape_bg_green_line=2131231493;
        public static final int vba_shape_bg_green_line_02=2131231494;
        public static final int vba_shape_bg_grey=2131231495;
        public static final int vba_shape_bg_grey_03=2131231496;
        public static final int vba_shape_bg_grey_10=2131231497;
        public static final int vba_shape_bg_grey_14=2131231498;
        public static final int vba_shape_bg_grey_2=2131231499;
        public static final int vba_shape_bg_grey_e1e_10=2131231500;
        public static final int vba_shape_bg_grey_f2f_5=2131231501;
        public static final int vba_shape_bg_grey_line=2131231502;
        public static final int vba_shape_bg_grey_line_02=2131231503;
        public static final int vba_shape_bg_line2_5=2131231504;
        public static final int vba_shape_bg_line2_gray_10=2131231505;
        public static final int vba_shape_bg_line_black_26=2131231506;
        public static final int vba_shape_bg_line_blue_14=2131231507;
        public static final int vba_shape_bg_line_grey_14=2131231508;
        public static final int vba_shape_bg_reduce=2131231509;
        public static final int vba_shape_bg_text=2131231510;
        public static final int vba_shape_bg_white_12=2131231511;
        public static final int vba_shape_bg_white_18=2131231512;
        public static final int vba_shape_bg_white_24=2131231513;
        public static final int vba_shape_bg_white_26_top=2131231514;
        public static final int vba_shape_bg_white_70_top=2131231515;
        public static final int vba_shape_bg_white_9=2131231516;
        public static final int vba_shape_bg_white_round=2131231517;
        public static final int vba_shape_dialog_bg=2131231518;
        public static final int vba_shape_dialog_bg2=2131231519;
        public static final int vba_shape_round_search=2131231520;
        public static final int vba_shape_search_bg=2131231521;
        public static final int vba_switch_selector=2131231522;
        public static final int vba_switch_thumb=2131231523;
    }
    public static final class id {
        private id() {}
        public static final int NEGATIVE=2131296262;
        public static final int POSITIVE=2131296264;
        public static final int X_AXIS=2131296272;
        public static final int Y_AXIS=2131296273;
        public static final int bottom=2131296375;
        public static final int circle=2131296411;
        public static final int con_add_to=2131296431;
        public static final int con_se_type=2131296436;
        public static final int constraintLayout=2131296443;
        public static final int endmarker=2131296514;
        public static final int endtext=2131296515;
        public static final int et_filename=2131296521;
        public static final int guideline3=2131296565;
        public static final int guideline4=2131296566;
        public static final int guideline5=2131296567;
        public static final int imageView11=2131296587;
        public static final int info=2131296609;
        public static final int iv_audition=2131296625;
        public static final int iv_back=2131296626;
        public static final int iv_delete=2131296639;
        public static final int iv_end_add=2131296642;
        public static final int iv_end_reduce=2131296643;
        public static final int iv_fade_in_add=2131296644;
        public static final int iv_fade_in_reduce=2131296645;
        public static final int iv_fade_out_add=2131296646;
        public static final int iv_fade_out_reduce=2131296647;
        public static final int iv_play=2131296664;
        public static final int iv_start_add=2131296677;
        public static final int iv_start_reduce=2131296678;
        public static final int left=2131297351;
        public static final int linearLayout2=2131297361;
        public static final int linearLayout3=2131297362;
        public static final int linearLayout4=2131297363;
        public static final int linearLayout5=2131297364;
        public static final int lv_seekBar=2131297404;
        public static final int numberFormat=2131297502;
        public static final int rb_end_01=2131297556;
        public static final int rb_end_02=2131297557;
        public static final int rb_end_03=2131297558;
        public static final int rb_end_04=2131297559;
        public static final int rb_end_05=2131297560;
        public static final int rb_end_06=2131297561;
        public static final int rb_start_01=2131297564;
        public static final int rb_start_02=2131297565;
        public static final int rb_start_03=2131297566;
        public static final int rb_start_04=2131297567;
        public static final int rb_start_05=2131297568;
        public static final int rb_start_06=2131297569;
        public static final int recycler=2131297574;
        public static final int relativeLayout=2131297578;
        public static final int rg_end=2131297583;
        public static final int rg_start=2131297584;
        public static final int right=2131297585;
        public static final int seekBar=2131297632;
        public static final int seek_speed=2131297633;
        public static final int seek_volume=2131297634;
        public static final int square=2131297676;
        public static final int startmarker=2131297686;
        public static final int starttext=2131297687;
        public static final int statusBarView2=2131297691;
        public static final int switch01=2131297701;
        public static final int switch02=2131297702;
        public static final int textView21=2131297736;
        public static final int textView22=2131297737;
        public static final int textView23=2131297738;
        public static final int timeFormat=2131297756;
        public static final int top=2131297766;
        public static final int tv_bt01=2131297825;
        public static final int tv_bt02=2131297826;
        public static final int tv_content=2131297832;
        public static final int tv_current=2131297834;
        public static final int tv_duration=2131297839;
        public static final int tv_fade_in=2131297843;
        public static final int tv_fade_out=2131297844;
        public static final int tv_name_02=2131297851;
        public static final int tv_no=2131297852;
        public static final int tv_save=2131297870;
        public static final int tv_save_name=2131297871;
        public static final int tv_se_type=2131297872;
        public static final int tv_set_end=2131297874;
        public static final int tv_set_start=2131297875;
        public static final int tv_speed=2131297877;
        public static final int tv_speed_value=2131297878;
        public static final int tv_start_time=2131297881;
        public static final int tv_str=2131297882;
        public static final int tv_time=2131297886;
        public static final int tv_volume=2131297895;
        public static final int tv_volume_value=2131297896;
        public static final int tv_yes=2131297898;
        public static final int v_line=2131297910;
        public static final int view=2131297915;
        public static final int view_bg=2131297918;
        public static final int waveform=2131297929;
    }
    public static final class layout {
        private layout() {}
        public static final int vba_activity_cropping=2131493275;
        public static final int vba_dialog_filename_input=2131493276;
        public static final int vba_item_audio_fragment=2131493277;
    }
    public static final class mipmap {
        private mipmap() {}
        public static final int vba_bg_10=2131624012;
        public static final int vba_ic_08=2131624013;
        public static final int vba_ic_09=2131624014;
        public static final int vba_ic_10=2131624015;
        public static final int vba_ic_11=2131624016;
        public static final int vba_ic_12=2131624017;
        public static final int vba_ic_13=2131624018;
        public static final int vba_ic_14=2131624019;
        public static final int vba_ic_15=2131624020;
        public static final int vba_ic_16=2131624021;
        public static final int vba_ic_17=2131624022;
        public static final int vba_ic_18=2131624023;
        public static final int vba_ic_19=2131624024;
        public static final int vba_ic_20=2131624025;
        public static final int vba_ic_21=2131624026;
        public static final int vba_ic_22=2131624027;
        public static final int vba_ic_23=2131624028;
        public static final int vba_ic_24=2131624029;
        public static final int vba_ic_25=2131624030;
        public static final int vba_ic_26=2131624031;
        public static final int vba_ic_27=2131624032;
        public static final int vba_ic_28=2131624033;
        public static final int vba_ic_29=2131624034;
        public static final int vba_ic_30=2131624035;
        public static final int vba_ic_31=2131624036;
        public static final int vba_ic_32=2131624037;
        public static final int vba_ic_33=2131624038;
        public static final int vba_ic_34=2131624039;
        public static final int vba_ic_35=2131624040;
        public static final int vba_ic_36=2131624041;
        public static final int vba_ic_37=2131624042;
        public static final int vba_ic_38=2131624043;
        public static final int vba_ic_39=2131624044;
        public static final int vba_ic_40=2131624045;
        public static final int vba_ic_41=2131624046;
        public static final int vba_ic_42=2131624047;
        public static final int vba_ic_43=2131624048;
        public static final int vba_ic_44=2131624049;
        public static final int vba_ic_45=2131624050;
        public static final int vba_ic_46=2131624051;
        public static final int vba_ic_47=2131624052;
        public static final int vba_ic_48=2131624053;
        public static final int vba_ic_49=2131624054;
        public static final int vba_ic_50=2131624055;
        public static final int vba_ic_51=2131624056;
        public static final int vba_ic_52=2131624057;
        public static final int vba_ic_53=2131624058;
        public static final int vba_ic_add=2131624059;
        public static final int vba_ic_anchor_left_cut=2131624060;
        public static final int vba_ic_anchor_right_cut=2131624061;
        public static final int vba_ic_au_fr=2131624062;
        public static final int vba_ic_au_fr_white=2131624063;
        public static final int vba_ic_audition=2131624064;
        public static final int vba_ic_back_two=2131624065;
        public static final int vba_ic_blend_play=2131624066;
        public static final int vba_ic_blend_play_02=2131624067;
        public static final int vba_ic_blend_set=2131624068;
        public static final int vba_ic_blend_set_02=2131624069;
        public static final int vba_ic_delete=2131624070;
        public static final int vba_ic_down=2131624071;
        public static final int vba_ic_down_02=2131624072;
        public static final int vba_ic_down_ok=2131624073;
        public static final int vba_ic_drop_down=2131624074;
        public static final int vba_ic_left=2131624075;
        public static final int vba_ic_more=2131624076;
        public static final int vba_ic_more02=2131624077;
        public static final int vba_ic_music=2131624078;
        public static final int vba_ic_music_add=2131624079;
        public static final int vba_ic_play=2131624080;
        public static final int vba_ic_pull_up=2131624081;
        public static final int vba_ic_right=2131624082;
        public static final int vba_ic_se=2131624083;
        public static final int vba_ic_se_un=2131624084;
        public static final int vba_ic_stop=2131624085;
        public static final int vba_ic_switch_off=2131624086;
        public static final int vba_ic_switch_on=2131624087;
        public static final int vba_ic_text_edit=2131624088;
        public static final int vba_ic_time_add=2131624089;
        public static final int vba_ic_time_reduce=2131624090;
        public static final int vba_ic_warn=2131624091;
        public static final int vba_ic_zfile_aduio_pause=2131624092;
        public static final int vba_ic_zfile_audio_play=2131624093;
        public static final int vba_icon_accompaniment=2131624094;
        public static final int vba_icon_ad=2131624095;
        public static final int vba_icon_add_audio=2131624096;
        public static final int vba_icon_decibel_add=2131624097;
        public static final int vba_icon_decibel_reduce=2131624098;
        public static final int vba_icon_default_cover=2131624099;
        public static final int vba_icon_delete_tag=2131624100;
        public static final int vba_icon_dialog_cancel=2131624101;
        public static final int vba_icon_dialog_ok=2131624102;
        public static final int vba_icon_edit=2131624103;
        public static final int vba_icon_effect_01=2131624104;
        public static final int vba_icon_effect_02=2131624105;
        public static final int vba_icon_effect_03=2131624106;
        public static final int vba_icon_effect_04=2131624107;
        public static final int vba_icon_effect_05=2131624108;
        public static final int vba_icon_effect_06=2131624109;
        public static final int vba_icon_effect_07=2131624110;
        public static final int vba_icon_effect_08=2131624111;
        public static final int vba_icon_effect_funny=2131624112;
        public static final int vba_icon_effect_gill=2131624113;
        public static final int vba_icon_effect_girl=2131624114;
        public static final int vba_icon_effect_loli=2131624115;
        public static final int vba_icon_effect_man=2131624116;
        public static final int vba_icon_effect_robot=2131624117;
        public static final int vba_icon_effect_uncle=2131624118;
        public static final int vba_icon_export=2131624119;
        public static final int vba_icon_human_voice=2131624120;
        public static final int vba_icon_merge=2131624121;
        public static final int vba_icon_more=2131624122;
        public static final int vba_icon_music=2131624123;
        public static final int vba_icon_music_note=2131624124;
        public static final int vba_icon_music_note2=2131624125;
        public static final int vba_icon_no=2131624126;
        public static final int vba_icon_nodata=2131624127;
        public static final int vba_icon_play_big=2131624128;
        public static final int vba_icon_reset=2131624129;
        public static final int vba_icon_save=2131624130;
        public static final int vba_icon_save_audio=2131624131;
        public static final int vba_icon_search=2131624132;
        public static final int vba_icon_stop_big=2131624133;
        public static final int vba_icon_text_clear=2131624134;
        public static final int vba_icon_wd_bj=2131624135;
        public static final int vba_icon_wd_fwtk=2131624136;
        public static final int vba_icon_wd_fx=2131624137;
        public static final int vba_icon_wd_gywm=2131624138;
        public static final int vba_icon_wd_hy=2131624139;
        public static final int vba_icon_wd_jcgz=2131624140;
        public static final int vba_icon_wd_jj=2131624141;
        public static final int vba_icon_wd_ls=2131624142;
        public static final int vba_icon_wd_pj=2131624143;
        public static final int vba_icon_wd_qlhc=2131624144;
        public static final int vba_icon_wd_sc=2131624145;
        public static final int vba_icon_wd_yjfk=2131624146;
        public static final int vba_icon_wd_zh=2131624147;
        public static final int vba_marker_left_focused=2131624148;
        public static final int vba_marker_left_normal=2131624149;
        public static final int vba_marker_left_pressed=2131624150;
        public static final int vba_marker_right_focused=2131624151;
        public static final int vba_marker_right_normal=2131624152;
        public static final int vba_marker_right_normal_dark=2131624153;
        public static final int vba_marker_right_pressed=2131624154;
        public static final int vba_seekbar_bg=2131624155;
        public static final int vba_seekbar_sel_bg=2131624156;
        public static final int vbv_ic_back_03=2131624157;
    }
    public static final class plurals {
        private plurals() {}
        public static final int vba_share_records_count=2131689473;
    }
    public static final class string {
        private string() {}
        public static final int vba_alert_title_failure=2131821044;
        public static final int vba_alert_title_success=2131821045;
        public static final int vba_bad_extension_error=2131821046;
        public static final int vba_delete=2131821047;
        public static final int vba_end_marker=2131821048;
        public static final int vba_error_failed_access_to_storage=2131821049;
        public static final int vba_error_unknown=2131821050;
        public static final int vba_file_name=2131821051;
        public static final int vba_hint_01=2131821052;
        public static final int vba_hint_02=2131821053;
        public static final int vba_hint_03=2131821054;
        public static final int vba_hint_04=2131821055;
        public static final int vba_hint_05=2131821056;
        public static final int vba_hint_06=2131821057;
        public static final int vba_hint_07=2131821058;
        public static final int vba_hint_08=2131821059;
        public static final int vba_hint_09=2131821060;
        public static final int vba_hint_10=2131821061;
        public static final int vba_hint_100=2131821062;
        public static final int vba_hint_101=2131821063;
        public static final int vba_hint_102=2131821064;
        public static final int vba_hint_103=2131821065;
        public static final int vba_hint_106=2131821066;
        public static final int vba_hint_107=2131821067;
        public static final int vba_hint_109=2131821068;
        public static final int vba_hint_11=2131821069;
        public static final int vba_hint_110=2131821070;
        public static final int vba_hint_114=2131821071;
        public static final int vba_hint_115=2131821072;
        public static final int vba_hint_12=2131821073;
        public static final int vba_hint_121=2131821074;
        public static final int vba_hint_122=2131821075;
        public static final int vba_hint_123=2131821076;
        public static final int vba_hint_124=2131821077;
        public static final int vba_hint_126=2131821078;
        public static final int vba_hint_13=2131821079;
        public static final int vba_hint_138=2131821080;
        public static final int vba_hint_14=2131821081;
        public static final int vba_hint_141=2131821082;
        public static final int vba_hint_142=2131821083;
        public static final int vba_hint_146=2131821084;
        public static final int vba_hint_147=2131821085;
        public static final int vba_hint_148=2131821086;
        public static final int vba_hint_15=2131821087;
        public static final int vba_hint_150=2131821088;
        public static final int vba_hint_151=2131821089;
        public static final int vba_hint_155=2131821090;
        public static final int vba_hint_156=2131821091;
        public static final int vba_hint_157=2131821092;
        public static final int vba_hint_158=2131821093;
        public static final int vba_hint_159=2131821094;
        public static final int vba_hint_16=2131821095;
        public static final int vba_hint_160=2131821096;
        public static final int vba_hint_161=2131821097;
        public static final int vba_hint_162=2131821098;
        public static final int vba_hint_17=2131821099;
        public static final int vba_hint_20=2131821100;
        public static final int vba_hint_21=2131821101;
        public static final int vba_hint_22=2131821102;
        public static final int vba_hint_23=2131821103;
        public static final int vba_hint_24=2131821104;
        public static final int vba_hint_25=2131821105;
        public static final int vba_hint_26=2131821106;
        public static final int vba_hint_27=2131821107;
        public static final int vba_hint_28=2131821108;
        public static final int vba_hint_29=2131821109;
        public static final int vba_hint_30=2131821110;
        public static final int vba_hint_31=2131821111;
        public static final int vba_hint_32=2131821112;
        public static final int vba_hint_33=2131821113;
        public static final int vba_hint_34=2131821114;
        public static final int vba_hint_35=2131821115;
        public static final int vba_hint_36=2131821116;
        public static final int vba_hint_37=2131821117;
        public static final int vba_hint_38=2131821118;
        public static final int vba_hint_39=2131821119;
        public static final int vba_hint_40=2131821120;
        public static final int vba_hint_41=2131821121;
        public static final int vba_hint_42=2131821122;
        public static final int vba_hint_43=2131821123;
        public static final int vba_hint_44=2131821124;
        public static final int vba_hint_47=2131821125;
        public static final int vba_hint_48=2131821126;
        public static final int vba_hint_49=2131821127;
        public static final int vba_hint_50=2131821128;
        public static final int vba_hint_51=2131821129;
        public static final int vba_hint_52=2131821130;
        public static final int vba_hint_53=2131821131;
        public static final int vba_hint_54=2131821132;
        public static final int vba_hint_55=2131821133;
        public static final int vba_hint_56=2131821134;
        public static final int vba_hint_57=2131821135;
        public static final int vba_hint_58=2131821136;
        public static final int vba_hint_59=2131821137;
        public static final int vba_hint_60=2131821138;
        public static final int vba_hint_65=2131821139;
        public static final int vba_hint_66=2131821140;
        public static final int vba_hint_67=2131821141;
        public static final int vba_hint_68=2131821142;
        public static final int vba_hint_69=2131821143;
        public static final int vba_hint_70=2131821144;
        public static final int vba_hint_71=2131821145;
        public static final int vba_hint_72=2131821146;
        public static final int vba_hint_73=2131821147;
        public static final int vba_hint_79=2131821148;
        public static final int vba_hint_80=2131821149;
        public static final int vba_hint_81=2131821150;
        public static final int vba_hint_82=2131821151;
        public static final int vba_hint_83=2131821152;
        public static final int vba_hint_84=2131821153;
        public static final int vba_hint_85=2131821154;
        public static final int vba_hint_86=2131821155;
        public static final int vba_hint_87=2131821156;
        public static final int vba_hint_88=2131821157;
        public static final int vba_hint_89=2131821158;
        public static final int vba_hint_90=2131821159;
        public static final int vba_hint_91=2131821160;
        public static final int vba_hint_92=2131821161;
        public static final int vba_hint_94=2131821162;
        public static final int vba_hint_95=2131821163;
        public static final int vba_hint_96=2131821164;
        public static final int vba_hint_97=2131821165;
        public static final int vba_limit_size=2131821166;
        public static final int vba_menu_01=2131821167;
        public static final int vba_menu_02=2131821168;
        public static final int vba_menu_104=2131821169;
        public static final int vba_menu_105=2131821170;
        public static final int vba_menu_108=2131821171;
        public static final int vba_menu_111=2131821172;
        public static final int vba_menu_112=2131821173;
        public static final int vba_menu_116=2131821174;
        public static final int vba_menu_117=2131821175;
        public static final int vba_menu_118=2131821176;
        public static final int vba_menu_119=2131821177;
        public static final int vba_menu_120=2131821178;
        public static final int vba_menu_125=2131821179;
        public static final int vba_menu_127=2131821180;
        public static final int vba_menu_128=2131821181;
        public static final int vba_menu_129=2131821182;
        public static final int vba_menu_132=2131821183;
        public static final int vba_menu_133=2131821184;
        public static final int vba_menu_135=2131821185;
        public static final int vba_menu_136=2131821186;
        public static final int vba_menu_137=2131821187;
        public static final int vba_menu_139=2131821188;
        public static final int vba_menu_140=2131821189;
        public static final int vba_menu_143=2131821190;
        public static final int vba_menu_144=2131821191;
        public static final int vba_menu_145=2131821192;
        public static final int vba_menu_149=2131821193;
        public static final int vba_menu_152=2131821194;
        public static final int vba_menu_153=2131821195;
        public static final int vba_menu_154=2131821196;
        public static final int vba_menu_19=2131821197;
        public static final int vba_menu_20=2131821198;
        public static final int vba_menu_21=2131821199;
        public static final int vba_menu_22=2131821200;
        public static final int vba_menu_23=2131821201;
        public static final int vba_menu_25=2131821202;
        public static final int vba_menu_27=2131821203;
        public static final int vba_menu_30=2131821204;
        public static final int vba_menu_31=2131821205;
        public static final int vba_menu_32=2131821206;
        public static final int vba_menu_33=2131821207;
        public static final int vba_menu_34=2131821208;
        public static final int vba_menu_35=2131821209;
        public static final int vba_menu_36=2131821210;
        public static final int vba_menu_37=2131821211;
        public static final int vba_menu_38=2131821212;
        public static final int vba_menu_39=2131821213;
        public static final int vba_menu_40=2131821214;
        public static final int vba_menu_41=2131821215;
        public static final int vba_menu_42=2131821216;
        public static final int vba_menu_43=2131821217;
        public static final int vba_menu_44=2131821218;
        public static final int vba_menu_45=2131821219;
        public static final int vba_menu_46=2131821220;
        public static final int vba_menu_47=2131821221;
        public static final int vba_menu_61=2131821222;
        public static final int vba_menu_62=2131821223;
        public static final int vba_menu_64=2131821224;
        public static final int vba_menu_74=2131821225;
        public static final int vba_menu_75=2131821226;
        public static final int vba_menu_76=2131821227;
        public static final int vba_menu_77=2131821228;
        public static final int vba_menu_78=2131821229;
        public static final int vba_menu_93=2131821230;
        public static final int vba_menu_98=2131821231;
        public static final int vba_menu_99=2131821232;
        public static final int vba_mune_63=2131821233;
        public static final int vba_nemu_130=2131821234;
        public static final int vba_nemu_131=2131821235;
        public static final int vba_no_extension_error=2131821236;
        public static final int vba_open_record_with=2131821237;
        public static final int vba_play_error=2131821238;
        public static final int vba_please_select_record_to_share=2131821239;
        public static final int vba_progress_dialog_loading=2131821240;
        public static final int vba_read_error=2131821241;
        public static final int vba_recording=2131821242;
        public static final int vba_recording_paused=2131821243;
        public static final int vba_recording_progress=2131821244;
        public static final int vba_setup=2131821245;
        public static final int vba_share_record=2131821246;
        public static final int vba_start_marker=2131821247;
        public static final int vba_text_audio_extract=2131821248;
        public static final int vba_text_cancel=2131821249;
        public static final int vba_text_cropping=2131821250;
        public static final int vba_text_format_conversion=2131821251;
        public static final int vba_text_invert=2131821252;
        public static final int vba_text_mix=2131821253;
        public static final int vba_text_ok=2131821254;
        public static final int vba_text_save=2131821255;
        public static final int vba_text_splicing=2131821256;
        public static final int vba_time_seconds=2131821257;
        public static final int vba_title_01=2131821258;
        public static final int vba_title_02=2131821259;
        public static final int vba_title_03=2131821260;
        public static final int vba_title_04=2131821261;
        public static final int vba_title_05=2131821262;
        public static final int vba_title_06=2131821263;
        public static final int vba_title_07=2131821264;
        public static final int vba_title_08=2131821265;
        public static final int vba_title_09=2131821266;
        public static final int vba_title_10=2131821267;
        public static final int vba_title_11=2131821268;
        public static final int vba_title_12=2131821269;
        public static final int vba_title_13=2131821270;
        public static final int vba_title_14=2131821271;
        public static final int vba_title_15=2131821272;
        public static final int vba_title_16=2131821273;
        public static final int vba_title_17=2131821274;
        public static final int vba_title_18=2131821275;
        public static final int vba_title_19=2131821276;
        public static final int vba_title_24=2131821277;
        public static final int vba_title_26=2131821278;
        public static final int vba_title_28=2131821279;
        public static final int vba_title_29=2131821280;
        public static final int vba_title_48=2131821281;
        public static final int vba_title_49=2131821282;
        public static final int vba_title_50=2131821283;
        public static final int vba_title_51=2131821284;
        public static final int vba_title_52=2131821285;
        public static final int vba_title_53=2131821286;
        public static final int vba_title_54=2131821287;
        public static final int vba_title_55=2131821288;
        public static final int vba_title_56=2131821289;
        public static final int vba_title_57=2131821290;
        public static final int vba_title_58=2131821291;
        public static final int vba_title_59=2131821292;
        public static final int vba_title_60=2131821293;
        public static final int vba_title_61=2131821294;
        public static final int vba_title_62=2131821295;
        public static final int vba_title_63=2131821296;
        public static final int vba_title_64=2131821297;
        public static final int vba_title_65=2131821298;
        public static final int vba_title_66=2131821299;
        public static final int vba_title_67=2131821300;
        public static final int vba_title_68=2131821301;
        public static final int vba_title_69=2131821302;
        public static final int vba_title_70=2131821303;
        public static final int vba_title_71=2131821304;
        public static final int vba_title_72=2131821305;
        public static final int vba_title_73=2131821306;
        public static final int vba_title_74=2131821307;
        public static final int vba_title_75=2131821308;
        public static final int vba_title_76=2131821309;
        public static final int vba_title_77=2131821310;
        public static final int vba_title_78=2131821311;
        public static final int vba_title_79=2131821312;
        public static final int vba_title_80=2131821313;
        public static final int vba_title_81=2131821314;
        public static final int vba_title_82=2131821315;
        public static final int vba_title_83=2131821316;
        public static final int vba_toast_01=2131821317;
        public static final int vba_toast_02=2131821318;
        public static final int vba_toast_03=2131821319;
        public static final int vba_toast_04=2131821320;
        public static final int vba_toast_05=2131821321;
        public static final int vba_toast_06=2131821322;
        public static final int vba_toast_07=2131821323;
        public static final int vba_toast_08=2131821324;
        public static final int vba_toast_09=2131821325;
        public static final int vba_toast_10=2131821326;
        public static final int vba_toast_11=2131821327;
        public static final int vba_toast_12=2131821328;
        public static final int vba_toast_13=2131821329;
        public static final int vba_toast_14=2131821330;
        public static final int vba_toast_15=2131821331;
        public static final int vba_toast_16=2131821332;
        public static final int vba_toast_17=2131821333;
        public static final int vba_toast_18=2131821334;
        public static final int vba_toast_19=2131821335;
        public static final int vba_toast_20=2131821336;
        public static final int vba_toast_21=2131821337;
        public static final int vba_toast_22=2131821338;
        public static final int vba_toast_23=2131821339;
        public static final int vba_toast_24=2131821340;
        public static final int vba_toast_25=2131821341;
        public static final int vba_toast_26=2131821342;
        public static final int vba_toast_27=2131821343;
        public static final int vba_toast_28=2131821344;
        public static final int vba_toast_29=2131821345;
        public static final int vba_toast_30=2131821346;
        public static final int vba_toast_31=2131821347;
        public static final int vba_toast_32=2131821348;
        public static final int vba_toast_33=2131821349;
        public static final int vba_toast_34=2131821350;
        public static final int vba_toast_35=2131821351;
        public static final int vba_toast_36=2131821352;
        public static final int vba_toast_37=2131821353;
        public static final int vba_toast_38=2131821354;
        public static final int vba_toast_39=2131821355;
        public static final int vba_toast_40=2131821356;
        public static final int vba_toast_41=2131821357;
        public static final int vba_toast_42=2131821358;
        public static final int vba_toast_43=2131821359;
        public static final int vba_toast_44=2131821360;
        public static final int vba_toast_45=2131821361;
        public static final int vba_toast_warn_01=2131821362;
        public static final int vba_toast_warn_error_04=2131821363;
        public static final int vba_toast_warn_error_05=2131821364;
        public static final int vba_toast_warn_error_06=2131821365;
        public static final int vba_toast_warn_error_07=2131821366;
        public static final int vba_toast_warn_error_08=2131821367;
        public static final int vba_toast_warn_error_09=2131821368;
        public static final int vba_toast_warn_error_10=2131821369;
        public static final int vba_toast_warn_error_save=2131821370;
        public static final int vba_toast_warn_error_save_02=2131821371;
        public static final int vba_toast_warn_error_save_03=2131821372;
        public static final int vba_toast_warn_file=2131821373;
        public static final int vba_toast_warn_success_save=2131821374;
        public static final int vba_today=2131821375;
        public static final int vba_yesterday=2131821376;
    }
    public static final class style {
        private style() {}
        public static final int ActionSheetDialogStyle=2131886080;
        public static final int AudioFormatButton=2131886093;
        public static final int NormalBtn=2131886401;
        public static final int RadioButtonFade=2131886448;
        public static final int TabTextStyle=2131886520;
        public static final int anim_dialog=2131887212;
        public static final int custom_button=2131887219;
        public static final int custom_button2=2131887220;
        public static final int dialog_anim=2131887221;
        public static final int dialog_anim_style=2131887222;
        public static final int dialog_bottom_item=2131887223;
    }
    public static final class styleable {
        private styleable() {}
        public static final int[] CustomRangeSeekBar=new int[]{
            2130968578, 
            2130968579, 
            2130968681, 
            2130969656, 
            2130969658, 
            2130969661, 
            2130969662, 
            2130969838, 
            2130969839, 
            2130969989};
        public static final int CustomRangeSeekBar_absoluteMin=0;
        public static final int CustomRangeSeekBar_absolutemMax=1;
        public static final int CustomRangeSeekBar_betweenAbsoluteValue=2;
        public static final int CustomRangeSeekBar_progressBarBg=3;
        public static final int CustomRangeSeekBar_progressBarSelBg=4;
        public static final int CustomRangeSeekBar_progressTextFormat=5;
        public static final int CustomRangeSeekBar_progressTextSize=6;
        public static final int CustomRangeSeekBar_startMaxPercent=7;
        public static final int CustomRangeSeekBar_startMinPercent=8;
        public static final int CustomRangeSeekBar_thumbImage=9;
        public static final int[] ImageTextView=new int[]{
            2130969018, 
            2130969019, 
            2130969020, 
            2130969021};
        /**
         * 高度
         */
        public static final int ImageTextView_drawable_height=0;
        /**
         * 图片的位置
         */
        public static final int ImageTextView_drawable_location=1;
        /**
         * 图片
         */
        public static final int ImageTextView_drawable_src=2;
        /**
         * 宽度
         */
        public static final int ImageTextView_drawable_width=3;
        public static final int[] MediumBoldTextView=new int[]{
            2130969979};
        public static final int MediumBoldTextView_text_strokeWidth=0;
        public static final int[] Round_Image_View=new int[]{
            2130969672};
        public static final int Round_Image_View_radius=0;
        public static final int[] RulerView=new int[]{
            2130969423, 
            2130969427, 
            2130969429, 
            2130969432, 
            2130969604, 
            2130969957, 
            2130969977, 
            2130970107};
        public static final int RulerView_lengthOfRuler=0;
        public static final int RulerView_lineColor=1;
        public static final int RulerView_lineLength=2;
        public static final int RulerView_lineWidth=3;
        public static final int RulerView_pOrn=4;
        public static final int RulerView_textColor=5;
        public static final int RulerView_textSize=6;
        public static final int RulerView_xOry=7;
        public static final int[] SoundWaveView=new int[]{
            2130969879, 
            2130969880, 
            2130969881};
        /**
         * 背景色
         */
        public static final int SoundWaveView_swv_bgColor=0;
        /**
         * 中间线是否可见
         */
        public static final int SoundWaveView_swv_middle_line_visible=1;
        /**
         * 波形颜色
         */
        public static final int SoundWaveView_swv_waveColor=2;
        public static final int[] WaveLoadingView=new int[]{
            2130970091, 
            2130970092, 
            2130970093, 
            2130970094, 
            2130970095, 
            2130970096, 
            2130970097, 
            2130970098, 
            2130970099, 
            2130970100, 
            2130970101, 
            2130970102, 
            2130970103, 
            2130970104, 
            2130970105, 
            2130970106};
        public static final int WaveLoadingView_wlv_bgColor=0;
        public static final int WaveLoadingView_wlv_borderColor=1;
        public static final int WaveLoadingView_wlv_borderWidth=2;
        public static final int WaveLoadingView_wlv_progressValue=3;
        public static final int WaveLoadingView_wlv_shapeType=4;
        public static final int WaveLoadingView_wlv_titleBottom=5;
        public static final int WaveLoadingView_wlv_titleBottomColor=6;
        public static final int WaveLoadingView_wlv_titleBottomSize=7;
        public static final int WaveLoadingView_wlv_titleCenter=8;
        public static final int WaveLoadingView_wlv_titleCenterColor=9;
        public static final int WaveLoadingView_wlv_titleCenterSize=10;
        public static final int WaveLoadingView_wlv_titleTop=11;
        public static final int WaveLoadingView_wlv_titleTopColor=12;
        public static final int WaveLoadingView_wlv_titleTopSize=13;
        public static final int WaveLoadingView_wlv_waveAmplitude=14;
        public static final int WaveLoadingView_wlv_waveColor=15;
    }
    public static final class xml {
        private xml() {}
        public static final int file_paths_public=2132017152;
    }
}
