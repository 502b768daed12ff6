/*
 * Shows a lock screen that asks for the product of two random numbers and takes the answer from an
 * on-screen keypad. onCreate inflates the layout, checks that each required child view is present,
 * and builds the binding from them. It then may redirect to ActivityKinderGarten based on the
 * static category and a stored preference. Finally it picks the operands and wires the keypad and
 * display listeners, passing this activity so they can share its binding and fields.
 */
package com.jalvotia.entertainment.kids_fruit.lock_screen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import bindings.PinViewBinding;

import com.bumptech.glide.Glide;

import com.jalvotia.entertainment.kids_fruit.ActivityKinderGarten;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;

import java.util.Random;

import listeners.KeypadClickListener;

import app.ui2.SystemBarInsetsListener;
import app.ui2.BaseActivity;
import app.ui2.MultiTextWatcher;

public class PinViewActivity extends BaseActivity {
    public PinViewBinding binding;
    public SharedPreferences preferences;
    /**
     * The operands and product stay zero until onCreate sets them; afterwards each operand lies in
     * 0 to 8 and the product in 0 to 64.
     */
    public int firstOperand = 0;
    public int secondOperand = 0;
    public int product = 0;
    /**
     * Static, so one value is shared by every instance of this activity and must be set before
     * onCreate runs for the redirect check to see it.
     */
    public static String category = "";
    /**
     * Concatenates onto whatever the display already holds with no length check here; appending
     * "2" then "1" to an empty display gives "21".
     */
    public final void appendText(String str) {
        String currentText = binding.display.getText().toString();
        binding.display.setText(currentText + str);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUi();
        setLocale();
        // Inflated with no parent and without attaching, so the root can be set as the content
        // view later.
        View view = LayoutInflater.from(this).inflate(2131558457, null, false);
        // Each required child view is looked up in turn; the first missing one ends in the exception below.
        int id = 2131361928;
        lookup:
        {
            // id always holds the ID being checked, so the exception below names exactly the view
            // that was missing.
            AppCompatImageView key3 = view.findViewById(id);
            if (key3 == null) {
                break lookup;
            }
            id = 2131361934;
            AppCompatTextView key2 = view.findViewById(id);
            if (key2 == null) {
                break lookup;
            }
            id = 2131361935;
            AppCompatTextView key4 = view.findViewById(id);
            if (key4 == null) {
                break lookup;
            }
            id = 2131361936;
            AppCompatTextView key5 = view.findViewById(id);
            if (key5 == null) {
                break lookup;
            }
            id = 2131361937;
            AppCompatTextView key6 = view.findViewById(id);
            if (key6 == null) {
                break lookup;
            }
            id = 2131361938;
            AppCompatTextView key7 = view.findViewById(id);
            if (key7 == null) {
                break lookup;
            }
            id = 2131361939;
            AppCompatTextView key8 = view.findViewById(id);
            if (key8 == null) {
                break lookup;
            }
            id = 2131361940;
            AppCompatTextView key9 = view.findViewById(id);
            if (key9 == null) {
                break lookup;
            }
            id = 2131361941;
            AppCompatTextView keyDelete = view.findViewById(id);
            if (keyDelete == null) {
                break lookup;
            }
            id = 2131361942;
            AppCompatTextView key0 = view.findViewById(id);
            if (key0 == null) {
                break lookup;
            }
            id = 2131361943;
            AppCompatTextView key1 = view.findViewById(id);
            if (key1 == null) {
                break lookup;
            }
            id = 2131362071;
            AppCompatTextView display = view.findViewById(id);
            if (display == null) {
                break lookup;
            }
            id = 2131362207;
            AppCompatImageView backgroundImage = view.findViewById(id);
            if (backgroundImage == null) {
                break lookup;
            }
            id = 2131362208;
            // This view is only checked for presence; it is not passed into the binding.
            if ((AppCompatImageView) view.findViewById(id) == null) {
                break lookup;
            }
            id = 2131362766;
            AppCompatTextView questionText = view.findViewById(id);
            if (questionText == null) {
                break lookup;
            }
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new PinViewBinding(root, key3, key2, key4, key5, key6, key7, key8, key9, keyDelete,
                    key0, key1, display, backgroundImage, questionText);
            setContentView(root);
            preferences = getSharedPreferences("ANIMALSETTINGS11", MODE_PRIVATE);
            // A missing "lockVideo" key reads as false, so with category "kindergarten" and no
            // saved setting the redirect below happens.
            boolean lockVideo = preferences.getBoolean("lockVideo",false);
            if (category.equals("kindergarten")&&!lockVideo){
                // The intent is built from the application context and carries the "lock" extra
                // set to true for the started activity.
                Intent intent = new Intent(FruitApplication.appContext, ActivityKinderGarten.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("lock",true);
                startActivity(intent);
                // finish() only schedules this activity to close; execution continues with the
                // setup below.
                finish();
            }
            // Glide loads the drawable asynchronously, so the background may appear after the rest
            // of the screen.
            Glide.with(this)
                    .load(R.drawable.backgroound_nature_1080p)
                    .into(binding.backgroundImage);
            EdgeToEdge.enable(PinViewActivity.this);
            // The insets listener is attached to the content root after edge-to-edge is enabled,
            // with 22 passed to SystemBarInsetsListener.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content),
                    new SystemBarInsetsListener(22));
            // The unlock answer is the product of two random single-digit numbers.
            firstOperand = new Random().nextInt(9);
            // The two values are drawn independently, for example 3 and 7, giving a product of 21.
            secondOperand = new Random().nextInt(9);
            // Because both operands can be 0, the expected answer can be 0; the largest is 8 times
            // 8, which is 64.
            product = firstOperand*secondOperand;
            binding.questionText.setText("حاصل ضرب  "+firstOperand+"x"+secondOperand+" را وارد کنید");
            // This call replaces the text set on the line above, so only this prompt remains
            // visible.
            binding.questionText.setText("\nEnter the number:\n"+firstOperand+"x"+secondOperand);
            // The watcher receives this activity and the value 2.
            binding.display.addTextChangedListener(new MultiTextWatcher(this,2));
            // Each digit key passes its own digit to the listener, while the delete key passes 10.
            binding.key4.setOnClickListener(new KeypadClickListener(this,4));
            binding.key5.setOnClickListener(new KeypadClickListener(this,5));
            binding.key6.setOnClickListener(new KeypadClickListener(this,6));
            binding.key7.setOnClickListener(new KeypadClickListener(this,7));
            binding.key8.setOnClickListener(new KeypadClickListener(this,8));
            binding.key9.setOnClickListener(new KeypadClickListener(this,9));
            binding.keyDelete.setOnClickListener(new KeypadClickListener(this,10));
            binding.key0.setOnClickListener(new KeypadClickListener(this,0));
            binding.key1.setOnClickListener(new KeypadClickListener(this,1));
            binding.key2.setOnClickListener(new KeypadClickListener(this,2));
            binding.key3.setOnClickListener(new KeypadClickListener(this,3));
            // Returning here skips the missing-view exception that follows the labelled block.
            return;
        }
        // Reached only by a break from the block above, with id naming the first view that was not
        // found.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
