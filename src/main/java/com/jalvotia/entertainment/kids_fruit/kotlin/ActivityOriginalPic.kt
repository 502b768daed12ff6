/*
 * Shows one numbered page. It parses the static pageNumber, picks one of four backgrounds by
 * cycling through page numbers, and loads the page's picture and its Persian and English names
 * from resources whose names end in that number. Four views send their clicks to
 * OriginalPicClickListener with the indices 0 to 3, and back presses go to ScreenBackCallback. A
 * four-column grid of eight preview items is built with scale and slide animations. pageNumber
 * must hold an integer string before onCreate runs; hasVideoFile and isOnline are not called in
 * this class.
 */
package com.jalvotia.entertainment.kids_fruit.kotlin

import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvotia.entertainment.kids_fruit.FruitApplication
import com.jalvotia.entertainment.kids_fruit.RoundRectCornerImageView

import app.ui2.BaseActivity
import app.ui2.SystemBarInsetsListener
import app.ui2.LabelPair
import app.ui2.MultiTypeAdapter

import app.listeners.OriginalPicClickListener

import callbacks.LrcSeekListener

import callbacks.ScreenBackCallback

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter

import java.io.File

class ActivityOriginalPic : BaseActivity() {

    lateinit var imgWiki: ImageView
    lateinit var imgOriginalPic: RoundRectCornerImageView
    lateinit var txtEnglishName: TextView
    lateinit var lnrOriginalPic: LinearLayout
    lateinit var rvAnimals: RecyclerView

    lateinit var txtPersianName: TextView
    /**
     * Filled by hasVideoFile with the English name it looks up; stays empty until that method
     * runs.
     */
    var englishName: String = ""

    private val subPartPositions = ArrayList<Int>()

    @JvmField
    var stories: ArrayList<*>? = null

    companion object {
        /**
         * Shared by every instance rather than passed per launch; onCreate calls toInt on it, so
         * an empty or non-numeric value throws NumberFormatException.
         */
        @JvmField var pageNumber: String = ""

    }

    /**
     * Checks for <external storage>/folderName/<English name>.mp4, where the name comes from the
     * string resource t_english followed by filename, so filename "3" reads t_english3. A missing
     * resource makes getIdentifier return 0, and getString then throws. As a side effect, the name
     * is kept in englishName.
     */
    fun hasVideoFile(folderName: String, filename: String): Boolean {
        val externalStorageDirectory = Environment.getExternalStorageDirectory().absolutePath
        val fullPath = "$externalStorageDirectory/$folderName/"
        val resources = FruitApplication.resources
        englishName = resources.getString(
            resources.getIdentifier(
                "t_english$filename",
                "string",
                FruitApplication.packageName
            )
        )

        val file = File("$fullPath$englishName.mp4")
        return file.exists()


    }

    /**
     * Returns false when there is no active network or it has no capabilities, and true when any
     * of Wi-Fi, cellular, Ethernet or VPN transport is present. Any Throwable, including the one
     * from !! when the service is null, yields true.
     */
    fun isOnline(): Boolean {
        return try {
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo =
                connectivityManager!!.activeNetwork ?: return false
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(networkInfo) ?: return false
            var result = false
            result =
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                ) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_VPN
                )
            result
        } catch (e: Throwable) {
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLocale()
        setupUi()
        setContentView(2131558450)
        enableEdgeToEdge()

        val mainView = findViewById<View>(android.R.id.content)

        // Handle window insets on the content view.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, SystemBarInsetsListener(18))

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        imgWiki = findViewById(2131362305)
        imgOriginalPic = findViewById(2131362257)
        txtPersianName = findViewById(2131362826)
        txtEnglishName = findViewById(2131362801)
        lnrOriginalPic = findViewById(2131362407)
        rvAnimals = findViewById(2131362611)
        val appCode = FruitApplication.appCode

        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Cycles the background every four pages: "6" gives (6 - 1) % 4 = 1 and the second
        // background. "0" or a negative page gives a negative remainder, falls to else and leaves
        // the background unchanged.
        val infPage = (pageNumber.toInt() - 1) % 4
        when (infPage) {
            0 -> lnrOriginalPic.setBackgroundResource(2131231761)
            1 -> lnrOriginalPic.setBackgroundResource(2131231741)
            2 -> lnrOriginalPic.setBackgroundResource(2131231744)
            3 -> lnrOriginalPic.setBackgroundResource(2131231745)
            else -> {
            }
        }


        txtPersianName.setTypeface(FruitApplication.lalehFont)
        txtEnglishName.setTypeface(FruitApplication.persianFont)
        // The integer tells the shared listener class which of the four views was clicked.
        imgWiki.setOnClickListener(OriginalPicClickListener(this, 0))
        txtEnglishName.setOnClickListener(OriginalPicClickListener(this, 1))
        txtPersianName.setOnClickListener(OriginalPicClickListener(this, 2))
        imgOriginalPic.setOnClickListener(OriginalPicClickListener(this, 3))


        // Registered with this activity as the lifecycle owner, so the callback is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, ScreenBackCallback(7, this))

        val appContext = FruitApplication.appContext
        val packageName = appContext.getPackageName()
        val resources = FruitApplication.resources


        // Looks up drawable p_<pageNumber>; when no such drawable exists the id is 0.
        var resourceId =
            resources.getIdentifier("p_$pageNumber", "drawable", packageName)

        imgOriginalPic.setImageResource(resourceId)
        imgOriginalPic.setRadius(15f)

        // The names come from t_persian<page> and t_english<page>; a missing one makes
        // getIdentifier return 0 and getString throw.
        var string = resources.getString(
            resources.getIdentifier(
                "t_persian$pageNumber",
                "string",
                FruitApplication.packageName
            )
        )
        txtPersianName.setText(string)
        string = resources.getString(
            resources.getIdentifier(
                "t_english$pageNumber",
                "string",
                FruitApplication.packageName
            )
        )
        txtEnglishName.setText(string)

        // Set up the grid of animal previews
        initializeSubPartPreviews()

    }

    /**
     * Builds eight identical preview items that all carry the same resource-name prefixes. It
     * shows them through a MultiTypeAdapter wrapped in scale and slide animation adapters, in a
     * four-column grid.
     */
    private fun initializeSubPartPreviews() {
        val previewList = ArrayList<LabelPair>()

        for (i in 0..7) {
            val previewItem = LabelPair()
            previewItem.secondary = "p_animal_tools_"
            previewItem.primary = "t_animal_tools"
            previewList.add(previewItem)

        }

        val adapter = MultiTypeAdapter(1)
        adapter.context = LayoutInflater.from(this)
        adapter.items = previewList
        rvAnimals.setAdapter(adapter)

        // Create adapters
        val scaleIn = ScaleInAnimationAdapter(adapter)
        // slide wraps scaleIn, which wraps adapter, so items both scale and slide in.
        // setFirstOnly(false) replays the animation each time an item is bound, not only the first
        // time it appears.
        val slide = SlideInBottomAnimationAdapter(scaleIn)
        slide.setFirstOnly(false)
        slide.setDuration(1000) // Animation duration
        adapter.callback = LrcSeekListener(3, this)

        // Set up RecyclerView
        rvAnimals.layoutManager = GridLayoutManager(this, 4)
        if (rvAnimals.itemDecorationCount > 0) {
            rvAnimals.removeItemDecorationAt(0) // Remove the first item decoration
        }
        // The animated wrapper replaces the plain adapter set a few lines earlier, so the grid
        // ends up showing items through both animations.
        rvAnimals.setAdapter(slide)
        adapter.notifyDataSetChanged() // Refresh adapter



        FruitApplication.reloadDataStore()
    }


}
