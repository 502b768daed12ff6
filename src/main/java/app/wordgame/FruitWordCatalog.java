/*
 * Holds the scramble puzzles for a word game as ScrambledWord pairs in one public list on an
 * abstract activity. The list is empty when the object is built. It fills only when populateWords
 * runs, which appends a fixed run of entries in source order. Code that reads words before that
 * call sees nothing. List order is add order, so an entry's index depends on where its line sits
 * here.
 */
package app.wordgame;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Each entry pairs a hyphen-separated scramble with its answer, scramble first.
 */
public abstract class FruitWordCatalog extends AppCompatActivity {
    /**
     * The reference is final, but the list itself can be changed by any caller, since it is public
     * and nothing wraps it. Indexes stay stable only while no one inserts, removes or reorders.
     */
    public final ArrayList<ScrambledWord> words = new ArrayList<>();

    /**
     * Each call appends, so calling this twice leaves every word in the list twice.
     */
    public final void populateWords() {
        // In a two-word answer the space is its own token between hyphens. That gives one token
        // per character: 10 here, which is 4 letters, a space and 5 letters.
        this.words.add(new ScrambledWord("م-و-ل-ی- -ن-ی-ر-ی-ش", "لیمو شیرین"));
        // In every two-word entry the space token keeps the same index it has in the answer, and
        // each word's letters are shuffled only among themselves. Here the space sits at index 4
        // in both the scramble and the answer.
        this.words.add(new ScrambledWord("و-ل-ی-م- -ش-ت-ر", "لیمو ترش"));
        this.words.add(new ScrambledWord("ب-س-ی", "سیب"));
        this.words.add(new ScrambledWord("گ-و-ن-ا-ر", "انگور"));
        this.words.add(new ScrambledWord("ا-پ-ا-ی-ا-پ", "پاپایا"));
        this.words.add(new ScrambledWord("ی-و-ک-ی", "کیوی"));
        // Letters can repeat: this scramble has one letter three times and another twice. Any code
        // that matches tokens to answer letters must count duplicates, not just check that each
        // letter is present.
        this.words.add(new ScrambledWord("ن-ا-س-ا-ن-ا", "اناناس"));
        this.words.add(new ScrambledWord("س-ی-ل-ا-گ", "گیلاس"));
        this.words.add(new ScrambledWord("ب-ی-ل-ا-گ", "گلابی"));
        this.words.add(new ScrambledWord("ت-ت-و- -ف-ن-گ-ی-ر", "توت فرنگی"));
        this.words.add(new ScrambledWord("ز-و-م", "موز"));
        this.words.add(new ScrambledWord("ا-ه-ن-د-و-ن-ه", "هندوانه"));
        this.words.add(new ScrambledWord("ه-ن-ا-ب", "انبه"));
        this.words.add(new ScrambledWord("ر-ن-ج-ا-ی", "انجیر"));
        this.words.add(new ScrambledWord("ر-ا-ن-ا", "انار"));
        // With only two letters the one other order is the reverse, so this scramble is the answer
        // reversed.
        this.words.add(new ScrambledWord("ه-ب", "به"));
        this.words.add(new ScrambledWord("ق-ا-ت-ل-ر-پ", "پرتقال"));
        this.words.add(new ScrambledWord("ر-خ-ا-م", "خرما"));
        // The madda-alef is a single character, so it forms its own one-character token, separate
        // from the plain alef. That keeps token count equal to answer length, six here.
        this.words.add(new ScrambledWord("د-ر-ز-آ-و-ل", "زردآلو"));
        this.words.add(new ScrambledWord("ل-ی-ل-ش", "شلیل"));
        this.words.add(new ScrambledWord("خ-ز-ه-ر-ب", "خربزه"));
        this.words.add(new ScrambledWord("ن-ا-ن-گ-ی-ر", "نارنگی"));
        this.words.add(new ScrambledWord("ل-و-ه", "هلو"));
        this.words.add(new ScrambledWord("ج-ی-و-ه", "هویج"));
        this.words.add(new ScrambledWord("ر-خ-ا-م-و-ل", "خرمالو"));
        this.words.add(new ScrambledWord("ل-ی-ز-ا-گ", "ازگیل"));
        this.words.add(new ScrambledWord("ل-و-ب-ا-ل-ا", "البالو"));
        this.words.add(new ScrambledWord("غ-ز-ا-ل- -ت-خ-ا-ه", "زغال اخته"));
        this.words.add(new ScrambledWord("گ-ا-ر-ن-ی-ل", "نارگیل"));
        this.words.add(new ScrambledWord("ت-ت-و- -س-د-ف-ی", "توت سفید"));
        this.words.add(new ScrambledWord("ت-ت-و- -س-ا-ه-ی", "توت سیاه"));
        this.words.add(new ScrambledWord("ج-و-گ-ه- -گ-ی-ر-ف-ن", "گوجه فرنگی"));
        this.words.add(new ScrambledWord("ه-س-ت-پ", "پسته"));
        this.words.add(new ScrambledWord("د-و-ر-گ", "گردو"));
        this.words.add(new ScrambledWord("ش-ک-م-ش", "کشمش"));
        this.words.add(new ScrambledWord("ش-ک-ر-ز", "زرشک"));
        this.words.add(new ScrambledWord("ا-ر-خ-ی", "خیار"));
        this.words.add(new ScrambledWord("ق-ن-د-ف", "فندق"));
        this.words.add(new ScrambledWord("ج-و-گ-ه- -ز-ب-س", "گوجه سبز"));
        this.words.add(new ScrambledWord("ک-و-د-و-آ-و-ا", "آووکادو"));
        this.words.add(new ScrambledWord("ت-و-ن-ی-ز", "زیتون"));
        this.words.add(new ScrambledWord("غ-ر-و-ه", "غوره"));
        this.words.add(new ScrambledWord("پ-ی-گ-ر- -ت-و-ف-ر", "گریپ فروت"));
        this.words.add(new ScrambledWord("ب-ا-ط-ل-ی", "طالبی"));
        this.words.add(new ScrambledWord("ر-ن-ج-ا-ن", "نارنج"));
        this.words.add(new ScrambledWord("ب-ی-س- -م-ی-ن-ز-ی", "سیب زمینی"));
        this.words.add(new ScrambledWord("پ-ی-ز-ا", "پیاز"));
        this.words.add(new ScrambledWord("چ-ر-ا-ق", "قارچ"));
        this.words.add(new ScrambledWord("ا-د-م-ب-ا-ج-ن", "بادمجان"));
        this.words.add(new ScrambledWord("ت-ر-ذ", "ذرت"));
        this.words.add(new ScrambledWord("ط-ل-و-ب", "بلوط"));
        this.words.add(new ScrambledWord("غ-ل-م-ش", "شلغم"));
        this.words.add(new ScrambledWord("و-ه-ک-ا", "کاهو"));
        this.words.add(new ScrambledWord("ل-م-ک", "کلم"));
        // After one call the list holds 55 entries, indexes 0 to 54. A second call makes it 110.
        this.words.add(new ScrambledWord("د-ن-گ-م", "گندم"));
    }
}
