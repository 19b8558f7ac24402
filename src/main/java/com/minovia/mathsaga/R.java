package com.minovia.mathsaga;

@SuppressWarnings("all")
public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    /**
     * {@code @anim/item_animation_fall_down}
     */
    public static final int item_animation_fall_down = 2130771997;

    /**
     * {@code @anim/layout_animation}
     */
    public static final int layout_animation = 2130771998;

    /**
     * {@code @anim/right_to_left}
     */
    public static final int right_to_left = 2130772014;
  }

  public static final class attr {
    private attr() {}

    /**
     * @attr name com.minovia.mathsaga:fullscreenBackgroundColor
     */
    public static final int fullscreenBackgroundColor = 2130969154;

    /**
     * @attr name com.minovia.mathsaga:fullscreenTextColor
     */
    public static final int fullscreenTextColor = 2130969155;
  }

  public static final class color {
    private color() {}

    /**
     * {@code @color/black}
     */
    public static final int black = 2131099681;

    /**
     * {@code @color/blue1}
     */
    public static final int blue1 = 2131099682;

    /**
     * {@code @color/blue2}
     */
    public static final int blue2 = 2131099683;

    /**
     * {@code @color/blue3}
     */
    public static final int blue3 = 2131099684;

    /**
     * {@code @color/blue4}
     */
    public static final int blue4 = 2131099685;

    /**
     * {@code @color/math2}
     */
    public static final int math2 = 2131100374;

    /**
     * {@code @color/math3}
     */
    public static final int math3 = 2131100375;

    /**
     * {@code @color/math4}
     */
    public static final int math4 = 2131100376;

    /**
     * {@code @color/purple_200}
     */
    public static final int purple_200 = 2131100460;

    /**
     * {@code @color/purple_500}
     */
    public static final int purple_500 = 2131100461;

    /**
     * {@code @color/purple_700}
     */
    public static final int purple_700 = 2131100462;

    /**
     * {@code @color/red1}
     */
    public static final int red1 = 2131100463;

    /**
     * {@code @color/red2}
     */
    public static final int red2 = 2131100464;

    /**
     * {@code @color/teal_200}
     */
    public static final int teal_200 = 2131100477;

    /**
     * {@code @color/teal_700}
     */
    public static final int teal_700 = 2131100478;

    /**
     * {@code @color/white}
     */
    public static final int white = 2131100481;
  }

  public static final class drawable {
    private drawable() {}

    /**
     * {@code @drawable/addition}
     */
    public static final int addition = 2131230840;

    /**
     * {@code @drawable/addition_banner}
     */
    public static final int addition_banner = 2131230841;

    /**
     * {@code @drawable/average}
     */
    public static final int average = 2131230844;

    /**
     * {@code @drawable/back_gray}
     */
    public static final int back_gray = 2131230845;

    /**
     * {@code @drawable/beach}
     */
    public static final int beach = 2131230846;

    /**
     * {@code @drawable/calculations}
     */
    public static final int calculations = 2131230855;

    /**
     * {@code @drawable/carnival}
     */
    public static final int carnival = 2131230856;

    /**
     * {@code @drawable/correct_popup}
     */
    public static final int correct_popup = 2131230932;

    /**
     * {@code @drawable/d_banner}
     */
    public static final int d_banner = 2131230933;

    /**
     * {@code @drawable/division}
     */
    public static final int division = 2131230939;

    /**
     * {@code @drawable/easy}
     */
    public static final int easy = 2131230940;

    /**
     * {@code @drawable/exit_button}
     */
    public static final int exit_button = 2131230941;

    /**
     * {@code @drawable/game_over_popup}
     */
    public static final int game_over_popup = 2131230942;

    /**
     * {@code @drawable/gradient_blue}
     */
    public static final int gradient_blue = 2131230945;

    /**
     * {@code @drawable/gradient_blue2}
     */
    public static final int gradient_blue2 = 2131230946;

    /**
     * {@code @drawable/gradient_green_2}
     */
    public static final int gradient_green_2 = 2131230947;

    /**
     * {@code @drawable/gradient_red}
     */
    public static final int gradient_red = 2131230948;

    /**
     * {@code @drawable/grass}
     */
    public static final int grass = 2131230949;

    /**
     * {@code @drawable/hard}
     */
    public static final int hard = 2131230950;

    /**
     * {@code @drawable/ic_launcher_background}
     */
    public static final int ic_launcher_background = 2131230992;

    /**
     * {@code @drawable/ic_launcher_foreground}
     */
    public static final int ic_launcher_foreground = 2131230993;

    /**
     * {@code @drawable/info}
     */
    public static final int info = 2131231146;

    /**
     * {@code @drawable/logo_background}
     */
    public static final int logo_background = 2131231147;

    /**
     * {@code @drawable/m_banner}
     */
    public static final int m_banner = 2131231159;

    /**
     * {@code @drawable/multiplication}
     */
    public static final int multiplication = 2131231235;

    /**
     * {@code @drawable/next_button}
     */
    public static final int next_button = 2131231237;

    /**
     * {@code @drawable/play_again_button}
     */
    public static final int play_again_button = 2131231250;

    /**
     * {@code @drawable/practice}
     */
    public static final int practice = 2131231251;

    /**
     * {@code @drawable/previous}
     */
    public static final int previous = 2131231252;

    /**
     * {@code @drawable/question}
     */
    public static final int question = 2131231294;

    /**
     * {@code @drawable/s_banner}
     */
    public static final int s_banner = 2131231295;

    /**
     * {@code @drawable/score}
     */
    public static final int score = 2131231296;

    /**
     * {@code @drawable/splash_logo}
     */
    public static final int splash_logo = 2131231297;

    /**
     * {@code @drawable/start_button}
     */
    public static final int start_button = 2131231298;

    /**
     * {@code @drawable/start_popup}
     */
    public static final int start_popup = 2131231299;

    /**
     * {@code @drawable/subtraction}
     */
    public static final int subtraction = 2131231300;

    /**
     * {@code @drawable/transparent}
     */
    public static final int transparent = 2131231304;
  }

  public static final class font {
    private font() {}

    /**
     * {@code @font/neo_euler}
     */
    public static final int neo_euler = 2131296256;

    /**
     * {@code @font/quartz}
     */
    public static final int quartz = 2131296257;

    /**
     * {@code @font/true_colors}
     */
    public static final int true_colors = 2131296258;
  }

  public static final class id {
    private id() {}

    /**
     * {@code @+id/addition}
     */
    public static final int addition = 2131361871;

    /**
     * {@code @+id/addition_container}
     */
    public static final int addition_container = 2131361872;

    /**
     * {@code @+id/answer}
     */
    public static final int answer = 2131361882;

    /**
     * {@code @+id/back}
     */
    public static final int back = 2131361893;

    /**
     * {@code @+id/cardView}
     */
    public static final int cardView = 2131361919;

    /**
     * {@code @+id/container}
     */
    public static final int container = 2131361964;

    /**
     * {@code @+id/date}
     */
    public static final int date = 2131361981;

    /**
     * {@code @+id/difficulty}
     */
    public static final int difficulty = 2131361995;

    /**
     * {@code @+id/division}
     */
    public static final int division = 2131362003;

    /**
     * {@code @+id/division_container}
     */
    public static final int division_container = 2131362004;

    /**
     * {@code @+id/editText}
     */
    public static final int editText = 2131362019;

    /**
     * {@code @+id/end}
     */
    public static final int end = 2131362023;

    /**
     * {@code @+id/exit}
     */
    public static final int exit = 2131362030;

    /**
     * {@code @+id/icon}
     */
    public static final int icon = 2131362067;

    /**
     * {@code @+id/imageView}
     */
    public static final int imageView = 2131362075;

    /**
     * {@code @+id/imageView2}
     */
    public static final int imageView2 = 2131362076;

    /**
     * {@code @+id/indicator}
     */
    public static final int indicator = 2131362080;

    /**
     * {@code @+id/multiplication}
     */
    public static final int multiplication = 2131362217;

    /**
     * {@code @+id/multiplication_container}
     */
    public static final int multiplication_container = 2131362218;

    /**
     * {@code @+id/name}
     */
    public static final int name = 2131362220;

    /**
     * {@code @+id/next}
     */
    public static final int next = 2131362231;

    /**
     * {@code @+id/operation}
     */
    public static final int operation = 2131362257;

    /**
     * {@code @+id/points}
     */
    public static final int points = 2131362273;

    /**
     * {@code @+id/question}
     */
    public static final int question = 2131362280;

    /**
     * {@code @+id/recyclerview}
     */
    public static final int recyclerview = 2131362284;

    /**
     * {@code @+id/score}
     */
    public static final int score = 2131362297;

    /**
     * {@code @+id/start}
     */
    public static final int start = 2131362346;

    /**
     * {@code @+id/subject}
     */
    public static final int subject = 2131362358;

    /**
     * {@code @+id/submit}
     */
    public static final int submit = 2131362360;

    /**
     * {@code @+id/subtraction}
     */
    public static final int subtraction = 2131362363;

    /**
     * {@code @+id/subtraction_container}
     */
    public static final int subtraction_container = 2131362364;

    /**
     * {@code @+id/task}
     */
    public static final int task = 2131362381;

    /**
     * {@code @+id/textView}
     */
    public static final int textView = 2131362390;

    /**
     * {@code @+id/textView2}
     */
    public static final int textView2 = 2131362391;

    /**
     * {@code @+id/textView3}
     */
    public static final int textView3 = 2131362392;

    /**
     * {@code @+id/textView4}
     */
    public static final int textView4 = 2131362393;

    /**
     * {@code @+id/timer}
     */
    public static final int timer = 2131362405;

    /**
     * {@code @+id/title}
     */
    public static final int title = 2131362406;

    /**
     * {@code @+id/youtube_player_view}
     */
    public static final int youtube_player_view = 2131362450;
  }

  public static final class layout {
    private layout() {}

    /**
     * {@code @layout/activity_about_us}
     */
    public static final int activity_about_us = 2131558428;

    /**
     * {@code @layout/activity_main}
     */
    public static final int activity_main = 2131558429;

    /**
     * {@code @layout/activity_quiz}
     */
    public static final int activity_quiz = 2131558430;

    /**
     * {@code @layout/activity_tutorial}
     */
    public static final int activity_tutorial = 2131558431;

    /**
     * {@code @layout/activity_welcome_screen}
     */
    public static final int activity_welcome_screen = 2131558432;

    /**
     * {@code @layout/activity_youtube_player}
     */
    public static final int activity_youtube_player = 2131558433;

    /**
     * {@code @layout/addition_tutorial}
     */
    public static final int addition_tutorial = 2131558434;

    /**
     * {@code @layout/difficulty_recyclerview_cell}
     */
    public static final int difficulty_recyclerview_cell = 2131558458;

    /**
     * {@code @layout/division_tutorial}
     */
    public static final int division_tutorial = 2131558459;

    /**
     * {@code @layout/game_over_alert_dialog}
     */
    public static final int game_over_alert_dialog = 2131558460;

    /**
     * {@code @layout/menu_recyclerview_cell}
     */
    public static final int menu_recyclerview_cell = 2131558480;

    /**
     * {@code @layout/multiplication_tutorial}
     */
    public static final int multiplication_tutorial = 2131558528;

    /**
     * {@code @layout/next_alert_dialog}
     */
    public static final int next_alert_dialog = 2131558529;

    /**
     * {@code @layout/register_popup}
     */
    public static final int register_popup = 2131558545;

    /**
     * {@code @layout/result_popup}
     */
    public static final int result_popup = 2131558546;

    /**
     * {@code @layout/score_recycler_adapter}
     */
    public static final int score_recycler_adapter = 2131558547;

    /**
     * {@code @layout/start_alert_dialog}
     */
    public static final int start_alert_dialog = 2131558551;

    /**
     * {@code @layout/subject_recyclerview_cell}
     */
    public static final int subject_recyclerview_cell = 2131558552;

    /**
     * {@code @layout/subtraction_tutorial}
     */
    public static final int subtraction_tutorial = 2131558553;
  }

  public static final class mipmap {
    private mipmap() {}

    /**
     * {@code @mipmap/ic_launcher}
     */
    public static final int ic_launcher = 2131689472;

    /**
     * {@code @mipmap/ic_launcher_round}
     */
    public static final int ic_launcher_round = 2131689473;

    /**
     * {@code @mipmap/logo}
     */
    public static final int logo = 2131689474;

    /**
     * {@code @mipmap/logo_foreground}
     */
    public static final int logo_foreground = 2131689475;

    /**
     * {@code @mipmap/logo_round}
     */
    public static final int logo_round = 2131689476;
  }

  public static final class raw {
    private raw() {}

    /**
     * {@code @raw/bgmusic}
     */
    public static final int bgmusic = 2131820545;

    /**
     * {@code @raw/correct}
     */
    public static final int correct = 2131820546;

    /**
     * {@code @raw/time_ticking}
     */
    public static final int time_ticking = 2131820547;
  }

  public static final class string {
    private string() {}

    /**
     * {@code @string/add_rule}
     */
    public static final int add_rule = 2131886107;

    /**
     * {@code @string/addition_of_integers}
     */
    public static final int addition_of_integers = 2131886108;

    /**
     * {@code @string/app_name}
     */
    public static final int app_name = 2131886110;
  }

  public static final class style {
    private style() {}

    /**
     * {@code @style/Theme.MathSaga}
     */
    public static final int Theme_MathSaga = 2131952268;
  }

  public static final class styleable {
    private styleable() {}

    /**
     * Attributes of the FullscreenAttrs styleable.
     * @see #FullscreenAttrs_fullscreenBackgroundColor
     * @see #FullscreenAttrs_fullscreenTextColor
     */
    public static final int[] FullscreenAttrs = {
      2130969154, 2130969155
    };

    /**
     * <p>This symbol is the offset where the {@link com.minovia.mathsaga.R.attr#fullscreenBackgroundColor}
     * attribute's value can be found in the {@link #FullscreenAttrs} array.
     * @attr name com.minovia.mathsaga:fullscreenBackgroundColor
     */
    public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;

    /**
     * <p>This symbol is the offset where the {@link com.minovia.mathsaga.R.attr#fullscreenTextColor}
     * attribute's value can be found in the {@link #FullscreenAttrs} array.
     * @attr name com.minovia.mathsaga:fullscreenTextColor
     */
    public static final int FullscreenAttrs_fullscreenTextColor = 1;
  }

  public static final class xml {
    private xml() {}

    /**
     * {@code @xml/activity_welcome_screen_scene}
     */
    public static final int activity_welcome_screen_scene = 2132082688;
  }
}
