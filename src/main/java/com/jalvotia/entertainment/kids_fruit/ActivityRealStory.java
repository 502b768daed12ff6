/*
 * Plays one numbered story video full screen in portrait. onCreate first fills titles with 75
 * fixed titles in episode order, then reads the static fileName, which the launcher must set. It
 * parses fileName and subtracts one to pick the title, and pastes the raw text into the video URL.
 * The ExoPlayer view gets that URL with no extra headers and starts playing on its own.
 */
package com.jalvotia.entertainment.kids_fruit;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.potyvideo.library.AndExoPlayerView;

import app.ui2.SystemBarInsetsListener;
import app.ui2.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Full-screen portrait player for one story episode. The title comes from titles and the video URL
 * from fileName.
 */
public class ActivityRealStory extends BaseActivity {


    /**
     * All four labels get the shared Persian font, but only titleLabel receives text here.
     */
    public TextView titleLabel,subTitleLabel,footerLabel,topLabel;
    public AndExoPlayerView videoPlayer;
    /**
     * Raw list filled once per instance in onCreate. Because it is raw, get returns Object, hence
     * the CharSequence cast when the title is shown.
     */
    public final ArrayList titles=new ArrayList();
    /**
     * Static and set before launch. It must be decimal number text, as it is both parsed for the
     * title index and copied unchanged into the URL.
     */
    public static String fileName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // requestWindowFeature must come before setContentView or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setLocale();
        setContentView(R.layout.layout_real_story_video_player);



        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new SystemBarInsetsListener(6));

        videoPlayer = this.findViewById(R.id.video_player);
        ImageView closeButton = this.findViewById(R.id.btn_back);
        this.titleLabel = this.findViewById(R.id.label);
        ImageView okButton = this.findViewById(R.id.btn_action);
        this.topLabel = this.findViewById(R.id.label2);
        this.footerLabel = this.findViewById(R.id.footer_label);
        LinearLayout dotContainer = this.findViewById(R.id.page_dots_container);
        this.subTitleLabel = this.findViewById(R.id.sub_label2);
        ImageView stickerImage = this.findViewById(R.id.sticker);
        ImageView shareButton = this.findViewById(R.id.btn_share);

        this.titleLabel.setTypeface(FruitApplication.persianFont);
        this.subTitleLabel.setTypeface(FruitApplication.persianFont);
        this.footerLabel.setTypeface(FruitApplication.persianFont);
        this.topLabel.setTypeface(FruitApplication.persianFont);

        // Titles go in episode order, with position k holding episode k+1. Eighteen groups of four
        // plus three single adds make 75, so fileName "1" through "75" is in range.
        titles.addAll(Arrays.asList("خرگوش باهوش","خرس کوچولو و زنبور عسل","گربه و روباه","اتحاد کبوتران"));
        titles.addAll(Arrays.asList("گاو شکمو","نهنگ غرغرو","تنبیه کلاغ خبرچین","لک لک مهربون"));
        titles.addAll(Arrays.asList("آقا غوله و بزهای ناقلا","آقا خروسه و شهربازی","جوجه عقاب","فیل کوچولو"));
        titles.addAll(Arrays.asList("قورباغه و گاو نر","بزغاله خجالتی","غاز تخم طلایی","مرغ حنایی"));
        titles.addAll(Arrays.asList("کوالای قهرمان","شیر دانا","میمون تنها","پشه مغرور"));
        titles.addAll(Arrays.asList("موش موشی","جغد دانا","تلاش پاندا","سه بچه خوک"));
        titles.addAll(Arrays.asList("خرس شکمو","مرغابی خاکستری","ببعی","مار زنگی"));
        titles.addAll(Arrays.asList("ببر و مسافر","بهترین دوستها","جیرجیرک و همسایه ها","گرگ و بزغاله کوچولو"));
        titles.addAll(Arrays.asList("گورخر کوچولو","کرگدن و خرمگس","شتر لنگ","جیکو کوچولو"));
        titles.addAll(Arrays.asList("آرزوی زرافه کوچولو","پرنده کوچولو در جنگل","روباه و سنجاب","اسب سواری"));
        titles.addAll(Arrays.asList("سنجاب مهربون","اردک مغرور","پلنگ ها","هزارتا بچه گوزن"));
        titles.addAll(Arrays.asList("جوجه سیمرغ","آرزوی بره کوچولو","الاغ حکیم","شب شکلاتی"));
        titles.addAll(Arrays.asList("اسباب بازی ها","گنجشک فراموش کار","هدهد و ننه گلابی","جوجه کوچولوی زرد"));
        titles.addAll(Arrays.asList("کیه کیه درمیزنه","مارمولک پرنده","پنگوئن های سرزمین برفی","دم طاووس"));
        titles.addAll(Arrays.asList("آدرین و طوطی","بلدرچین و برزگر","پرواز شاهین","بلبل مغرور"));

        titles.addAll(Arrays.asList("قوقولی خان","سگ مهربان در مزرعه","پنبه تنبله کجاست","مسافرت"));
        titles.addAll(Arrays.asList("قرقاول خوش شانس","شغال کوچولو کجایی","آهوی اسراف کار","بچه کانگورو"));
        titles.addAll(Arrays.asList("پرستوی بداخلاق","تمساح دهان گشاد","لاکپشت بدون لاک","کفتار کوچولو و آقا تمساحه"));
        titles.add("راسوی مهربان");
        titles.add("لوری کوچولو");
        titles.add("خفاش دیوانه");



        // parseInt throws NumberFormatException on null or non-numeric text. "0" gives index -1
        // and "76" gives 75, and both make titles.get throw IndexOutOfBoundsException.
        int index=Integer.parseInt(ActivityRealStory.fileName);
        index--;

        titleLabel.setText((CharSequence) titles.get(index));

        // The URL uses the raw text while the title uses the parsed number. So "07" shows the
        // seventh title but requests a file ending in "_07.mp4" rather than "_7.mp4".
        String current_episode_url="https://s5.videos.example/files/kidschannel/kidschannel/ghesseh_nazeri/gh_e_"+ActivityRealStory.fileName+".mp4";


        // An empty map means no extra HTTP headers are sent with the request.
        HashMap<String, String> videoHeaders = new HashMap<>();
        videoPlayer.setSource(current_episode_url, videoHeaders);
        // Playback begins by itself once the source is ready, with no tap needed.
        videoPlayer.setPlayWhenReady(true);


    }

    /**
     * Leaving the screen ends playback. Returning needs a new launch, which rereads fileName.
     */
    @Override
    public final void onStop() {
        super.onStop();
        this.finish();
    }
}
