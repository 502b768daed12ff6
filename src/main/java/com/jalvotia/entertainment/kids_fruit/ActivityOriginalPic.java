/*
 * Shows the detail page for one picture, chosen by the static picId, which must be set before
 * launch. onCreate loads the picture, its Persian and English names and a frame colour from
 * resources named after the id. It then wires taps: the names play spoken sounds, the picture
 * opens ActivityGifPlay, and a five-item grid opens the video, full-screen, painting or colouring,
 * puzzle and information screens. Target screens receive the id either as a PICID extra or through
 * their own static fields set just before startActivity. An interstitial ad is loaded on create
 * and may be shown when the user leaves.
 */
package com.jalvotia.entertainment.kids_fruit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.jalvotia.entertainment.kids_fruit.image_coloring.ColoringActivity;
import com.jalvotia.entertainment.kids_fruit.image_painting.ActivityPainting;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.util.ArrayList;

import app.ui2.LabelPair;

import helpers.RandomHelper;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class ActivityOriginalPic extends AppCompatActivity {

    public static String picId;
    RoundRectCornerImageView picImage;
    String englishName;
    TextView persianNameText, englishNameText;

    LinearLayout frameLayout;

    ArrayList<Integer> selectedIds = new ArrayList<>();
    private InterstitialAd interstitialAd;
    AdRequest adRequest;

    /**
     * Shows the painting-or-colouring dialog, whose buttons read the picId field.
     */
    private void openChoiceDialog(String picId) {
        showChoiceDialog();
    }


    /**
     * Checks Wi-Fi, then mobile data, then the active network. Returns true at the first one that
     * is connected or connecting, and false when none is.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) FruitApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null && wifiInfo.isConnectedOrConnecting())
            return true;
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo != null && mobileInfo.isConnectedOrConnecting())
            return true;
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
            return true;
        return false;
    }


    private void openGifPlay() {
        startActivity(new Intent(ActivityOriginalPic.this, ActivityGifPlay.class));
        Animatoo.animateFade(ActivityOriginalPic.this);
    }

    /**
     * Builds a path from the external storage root, the folder name and the picture's English
     * name, and reports whether that file exists. For folder "Documents/ghooghooli/video" the path
     * is <root>/Documents/ghooghooli/video/<name>.mp4. It also stores the name in englishName. A
     * missing t_english string makes getIdentifier return 0, and getString throws for that id.
     */
    public boolean isVideoDownloaded(String folderName, String videoId) {
        boolean isDownloaded = false;
        String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + folderName + "/";
        englishName = FruitApplication.resources.getString(FruitApplication.resources.getIdentifier("t_english" + videoId, "string", FruitApplication.packageName));
        File file = new File(folderPath + englishName + ".mp4");
        if (file.exists()) {
            isDownloaded = true;
        }
        return isDownloaded;
    }

    public void openFullScreen(String id) {
        Intent intent = new Intent(this, ActivityPicFullScreen.class);
        // Ids start at 1 and the full-screen index at 0, so id "5" becomes 4. The static field is
        // set before startActivity so the new screen can read it.
        ActivityPicFullScreen.imageIndex = (Integer.valueOf(id) - 1);

        startActivity(intent);
    }

    public void showMessageDialog(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.getWindow();
        // Must come before setContentView, as Android requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_message);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView txtExplain = dialog.findViewById(R.id.tv_message_view);

        ImageView imgHeader = dialog.findViewById(R.id.imgIcon);

        imgHeader.setImageResource(R.drawable.icon_dialog_header);

        txtExplain.setTypeface(FruitApplication.textTypeface);

        txtExplain.setText(message);

    }

    /**
     * Two-choice dialog. OK opens painting and Cancel opens colouring; each passes picId as the
     * PICID extra and then closes the dialog.
     */
    public void showChoiceDialog() {
        final Dialog dialog = new Dialog(ActivityOriginalPic.this);
        dialog.setCancelable(true);
        dialog.getWindow();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_message_confirm_cancel);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView txtExplain = dialog.findViewById(R.id.txtExplain);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        ImageView imgHeader = dialog.findViewById(R.id.imgHeaderDialog);

        imgHeader.setImageResource(R.drawable.icon_dialog_header);

        txtExplain.setTypeface(FruitApplication.textTypeface);
        btnOk.setTypeface(FruitApplication.textTypeface);
        btnCancel.setTypeface(FruitApplication.textTypeface);

        // The prompt asks whether painting or colouring is wanted. The two button labels name
        // those choices in the same order as their handlers.
        txtExplain.setText("نقاشی میخوای یا رنگ آمیزی؟");
        btnOk.setText("نقاشی");
        btnCancel.setText("رنگ آمیزی");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityOriginalPic.this, ActivityPainting.class);
                intent.putExtra("PICID", picId);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityOriginalPic.this, ColoringActivity.class);
                intent.putExtra("PICID", picId);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    /**
     * Keeps the loaded ad in interstitialAd, or null after a failure, so showInterstitial shows
     * only an ad that loaded.
     */
    public void loadInterstitial() {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                adError.getMessage();
                interstitialAd = null;
            }
        });
    }

    public void openVideo(String id) {
        Intent intent = new Intent(this, ActivityAparat.class);
        // Static hand-off, set before the activity starts so its onCreate can read it.
        ActivityAparat.videoIndex = id;
        startActivity(intent);
    }

    public void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    /**
     * After leaving, sound stops. An interstitial shows only if picId is among the ids picked
     * between 1 and 57, with 8 of them picked.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        FruitApplication.stopSound();
        selectedIds = RandomHelper.randomIds(1, 57, 8);
        String idsText = "" + selectedIds;
        // picId is parsed as a decimal integer to match the Integer list; non-numeric text throws
        // NumberFormatException.
        if (selectedIds.contains(Integer.parseInt(picId))) {
            showInterstitial();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_original_pic);

        picImage = findViewById(R.id.imgOriginalPic);
        persianNameText = findViewById(R.id.txtPersianName);
        englishNameText = findViewById(R.id.txtEnglishName);
        // Loading starts here so that an ad can be ready by the time onBackPressed runs.
        loadInterstitial();

        RelativeLayout relOptions = findViewById(R.id.rltOpt);
        frameLayout = findViewById(R.id.lnrOriginalPic);

        // Cycles four frame colours by id: 1 red, 2 blue, 3 green, 4 orange, 5 red again. An id of
        // 0 or below gives a negative remainder in Java, so no case matches and the layout keeps
        // its own background.
        int colorIndex = (((Integer.parseInt(picId) - 1) % 4));
        switch (colorIndex) {
            case 0:
                frameLayout.setBackgroundResource(R.drawable.shape_shadow_red);
                break;
            case 1:
                frameLayout.setBackgroundResource(R.drawable.shape_shadow_blue);
                break;
            case 2:
                frameLayout.setBackgroundResource(R.drawable.shape_shadow_green_more);
                break;
            case 3:
                frameLayout.setBackgroundResource(R.drawable.shape_shadow_orange);
                break;
        }

        persianNameText.setTypeface(FruitApplication.titleTypeface);
        englishNameText.setTypeface(FruitApplication.textTypeface);

        // The "p_"+id drawable is the picture; radius 15 rounds its corners.
        picImage.setImageResource(FruitApplication.resources.getIdentifier("p_" + picId, "drawable", FruitApplication.packageName));
        picImage.setRadius(15);


        persianNameText.setText(FruitApplication.resources.getString(FruitApplication.resources.getIdentifier("t_persian" + picId, "string", FruitApplication.packageName)));
        englishNameText.setText(FruitApplication.resources.getString(FruitApplication.resources.getIdentifier("t_english" + picId, "string", FruitApplication.packageName)));

        // Tapping the English name plays "en"+id, and tapping the Persian name plays "fa"+id.
        englishNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(FruitApplication.flipAnimation);
                FruitApplication.playSound("en" + picId, false);
            }

        });

        persianNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(FruitApplication.flipAnimation);
                FruitApplication.playSound("fa" + picId, false);
            }

        });

        picImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FruitApplication.stopSound();
                // Set before starting ActivityGifPlay, whose onCreate reads it. Sound is stopped
                // both before and after the launch.
                ActivityGifPlay.currentPicId = picId;
                ActivityOriginalPic.this.openGifPlay();
                FruitApplication.stopSound();
            }
        });

        // Five identical items, one per grid option. The click switch tells them apart only by
        // position.
        ArrayList<LabelPair> animals = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            LabelPair animalItem = new LabelPair();
            animalItem.secondary = "p_animal_tools_";
            animalItem.primary = "t_animal_tools";
            animals.add(animalItem);
        }

        RecyclerView recyclerView = findViewById(R.id.rvAnimals);
        AnimalAdapter adapter = new AnimalAdapter(this, animals);
        AlphaInAnimationAdapter alphaAdapter = new AlphaInAnimationAdapter(adapter);
        AnimationAdapter scaleAdapter = new ScaleInAnimationAdapter(alphaAdapter);
        // With firstOnly false, the scale and fade run every time a cell is bound, scrolling
        // included, and each lasts 1000 ms.
        scaleAdapter.setFirstOnly(false);
        scaleAdapter.setDuration(1000);
        adapter.setClickListener(new AnimalAdapter.AnimalClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TextView nameText = view.findViewById(R.id.tvAnimalName);
                nameText.startAnimation(FruitApplication.flipAnimation);

                // Position 0 is video, 1 full screen, 2 the painting-or-colouring choice, 3 puzzle
                // and 4 information.
                switch (position) {

                    case 0:
                        FruitApplication.stopSound();
                        // The video opens when it is already saved in that folder or any network
                        // is up. Otherwise a dialog reports a network error and says the video is
                        // not stored offline and needs internet only the first time.
                        if (ActivityOriginalPic.this.isVideoDownloaded("Documents/ghooghooli/video", picId) || ActivityOriginalPic.this.isNetworkAvailable()) {
                            openVideo(picId);
                        } else {
                            showMessageDialog("خطا در اتصال به شبکه\n" +
                                    " این ویدیو بصورت آفلاین ذخیره نشده است. فقط بار اول نیاز به اینترنت دارد.");
                        }
                        break;

                    case 1:
                        openFullScreen(picId);
                        break;

                    case 2:
                        FruitApplication.stopSound();
                        ActivityOriginalPic.this.openChoiceDialog(picId);
                        break;

                    case 3:
                        // The puzzle gets the id as a PICID extra; the information screen gets it
                        // through its static pageNumber.
                        Intent intentPuzzle = new Intent(FruitApplication.appContext, ActivityPuzzle.class);
                        intentPuzzle.putExtra("PICID", picId);
                        ActivityOriginalPic.this.startActivity(intentPuzzle);
                        break;
                    case 4:
                        ActivityInformation.pageNumber = picId;
                        ActivityOriginalPic.this.startActivity(new Intent(FruitApplication.appContext, ActivityInformation.class));
                        break;
                }
            }
        });


        // Four columns, so the five options lay out as four on the first row and one below.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Removes one existing item decoration, if there is any, before the adapter is attached.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // The outer scale adapter is attached to the list, while the data-change signal goes to
        // the inner adapter.
        recyclerView.setAdapter(scaleAdapter);
        adapter.notifyDataSetChanged();
    }
}
