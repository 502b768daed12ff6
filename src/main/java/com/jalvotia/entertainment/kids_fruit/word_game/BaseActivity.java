/*
 * Base activity offering subclasses a helper that shifts a view along its own rotated and scaled
 * axes, plus a public in-memory list of word entries filled by loadWords.
 */
package com.jalvotia.entertainment.kids_fruit.word_game;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import model.WordEntry;

public class BaseActivity extends AppCompatActivity {
    /**
     * Moves the view by (x, y) measured along the view's own transformed axes rather than the
     * parent's. mapVectors applies the rotation and scale of the view matrix but not its
     * translation. For example, a view rotated 90 degrees and moved with x = 10, y = 0 shifts
     * about 10 pixels down the parent's y axis. With scaleX 2, x = 10 becomes 20.
     */
    public static void moveView (View view,
                                    float x,
                                    float y)
    {
        float[] offset = new float[] {x, y};
        view.getMatrix().mapVectors(offset);

        // The mapped offset is added to the current translation, so repeated calls accumulate and
        // the layout position itself is untouched.
        view.setTranslationX(view.getTranslationX() + offset[0]);
        view.setTranslationY(view.getTranslationY() + offset[1]);
    }

    /**
     * This list is public and never cleared here; calling loadWords twice appends every entry
     * again, which leaves duplicates.
     */
    public ArrayList<WordEntry> wordEntries = new ArrayList<>();
    /**
     * Appends the fixed entries in order. In each entry the first argument holds the letters of
     * the second argument, joined by hyphens in a shuffled order. A lone space between hyphens
     * marks where the answer has a space, as in the first entry, whose answer is two words. The
     * third argument is 1 for every entry.
     */
    public void loadWords(){
        wordEntries.add(new WordEntry("م-و-ل-ی- -ن-ی-ر-ی-ش","لیمو شیرین",1));
        wordEntries.add(new WordEntry("و-ل-ی-م- -ش-ت-ر","لیمو ترش",1));
        wordEntries.add(new WordEntry("ب-س-ی","سیب",1));
        wordEntries.add(new WordEntry("گ-و-ن-ا-ر","انگور",1));
        wordEntries.add(new WordEntry("ا-پ-ا-ی-ا-پ","پاپایا",1));
        wordEntries.add(new WordEntry("ی-و-ک-ی","کیوی",1));
        wordEntries.add(new WordEntry("ن-ا-س-ا-ن-ا","اناناس",1));
        wordEntries.add(new WordEntry("س-ی-ل-ا-گ","گیلاس",1));
        wordEntries.add(new WordEntry("ب-ی-ل-ا-گ","گلابی",1));
        wordEntries.add(new WordEntry("ت-ت-و- -ف-ن-گ-ی-ر","توت فرنگی",1));

        wordEntries.add(new WordEntry("ز-و-م","موز",1));
        wordEntries.add(new WordEntry("ا-ه-ن-د-و-ن-ه","هندوانه",1));
        wordEntries.add(new WordEntry("ه-ن-ا-ب","انبه",1));
        wordEntries.add(new WordEntry("ر-ن-ج-ا-ی","انجیر",1));
        wordEntries.add(new WordEntry("ر-ا-ن-ا","انار",1));
        wordEntries.add(new WordEntry("ه-ب","به",1));
        wordEntries.add(new WordEntry("ق-ا-ت-ل-ر-پ","پرتقال",1));

        wordEntries.add(new WordEntry("ر-خ-ا-م","خرما",1));
        wordEntries.add(new WordEntry("د-ر-ز-آ-و-ل","زردآلو",1));
        wordEntries.add(new WordEntry("ل-ی-ل-ش","شلیل",1));

        wordEntries.add(new WordEntry("خ-ز-ه-ر-ب","خربزه",1));

        wordEntries.add(new WordEntry("ن-ا-ن-گ-ی-ر","نارنگی",1));
        wordEntries.add(new WordEntry("ل-و-ه","هلو",1));
        wordEntries.add(new WordEntry("ج-ی-و-ه","هویج",1));
        wordEntries.add(new WordEntry("ر-خ-ا-م-و-ل","خرمالو",1));

        wordEntries.add(new WordEntry("ل-ی-ز-ا-گ","ازگیل",1));
        wordEntries.add(new WordEntry("ل-و-ب-ا-ل-ا","البالو",1));
        wordEntries.add(new WordEntry("غ-ز-ا-ل- -ت-خ-ا-ه","زغال اخته",1));

        wordEntries.add(new WordEntry("گ-ا-ر-ن-ی-ل","نارگیل",1));
        wordEntries.add(new WordEntry("ت-ت-و- -س-د-ف-ی","توت سفید",1));
        wordEntries.add(new WordEntry("ت-ت-و- -س-ا-ه-ی","توت سیاه",1));

        wordEntries.add(new WordEntry("ج-و-گ-ه- -گ-ی-ر-ف-ن","گوجه فرنگی",1));
        wordEntries.add(new WordEntry("ه-س-ت-پ","پسته",1));

        wordEntries.add(new WordEntry("د-و-ر-گ","گردو",1));

        wordEntries.add(new WordEntry("ش-ک-م-ش","کشمش",1));
        wordEntries.add(new WordEntry("ش-ک-ر-ز","زرشک",1));

        wordEntries.add(new WordEntry("ا-ر-خ-ی","خیار",1));
        wordEntries.add(new WordEntry("ق-ن-د-ف","فندق",1));
        wordEntries.add(new WordEntry("ج-و-گ-ه- -ز-ب-س","گوجه سبز",1));

        wordEntries.add(new WordEntry("ک-و-د-و-آ-و-ا","آووکادو",1));
        wordEntries.add(new WordEntry("ت-و-ن-ی-ز","زیتون",1));

        wordEntries.add(new WordEntry("غ-ر-و-ه","غوره",1));
        wordEntries.add(new WordEntry("پ-ی-گ-ر- -ت-و-ف-ر","گریپ فروت",1));
        wordEntries.add(new WordEntry("ب-ا-ط-ل-ی","طالبی",1));
        wordEntries.add(new WordEntry("ر-ن-ج-ا-ن","نارنج",1));
        wordEntries.add(new WordEntry("ب-ی-س- -م-ی-ن-ز-ی","سیب زمینی",1));
        wordEntries.add(new WordEntry("پ-ی-ز-ا","پیاز",1));
        wordEntries.add(new WordEntry("چ-ر-ا-ق","قارچ",1));
        wordEntries.add(new WordEntry("ا-د-م-ب-ا-ج-ن","بادمجان",1));
        wordEntries.add(new WordEntry("ت-ر-ذ","ذرت",1));
        wordEntries.add(new WordEntry("ط-ل-و-ب","بلوط",1));
        wordEntries.add(new WordEntry("غ-ل-م-ش","شلغم",1));
        wordEntries.add(new WordEntry("و-ه-ک-ا","کاهو",1));


        // The list ends here; entries are only ever added, so the list's order is the order of the
        // add calls above.
        wordEntries.add(new WordEntry("ل-م-ک","کلم",1));
        wordEntries.add(new WordEntry("د-ن-گ-م","گندم",1));


    }
}
