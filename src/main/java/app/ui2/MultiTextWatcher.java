/*
 * Reacts to edits in a text field according to mode, and ignores every mode other than 0 and 2. In
 * mode 0, onTextChanged caps the field's length. In mode 2, afterTextChanged compares the typed
 * text with the PinViewActivity's product. On a match it opens the screen named by the static
 * PinViewActivity.category and closes the PIN screen. The target is stored as KeyEvent.Callback
 * and cast to EditText or PinViewActivity according to mode, so the caller must pair the right
 * target with the mode.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvotia.entertainment.kids_fruit.ActivityKinderGarten;
import com.jalvotia.entertainment.kids_fruit.ActivitySettings;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;
import com.jalvotia.entertainment.kids_fruit.lock_screen.PinViewActivity;

/**
 * Handles text changes for one of two targets, chosen by mode: 0 limits an EditText, and 2 checks
 * a PIN.
 */
public final class MultiTextWatcher implements TextWatcher {
    public final int mode;
    public final KeyEvent.Callback target;

    public MultiTextWatcher(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private void ignoreChangeFour(int start, int before, int count, CharSequence s) {
    }
    private void ignoreChangeFive(int start, int before, int count, CharSequence s) {
    }
    private void ignoreChangeSix(int start, int before, int count, CharSequence s) {
    }
    private void ignoreChangeSeven(int start, int before, int count, CharSequence s) {
    }
    private void ignoreChangeEight(int start, int before, int count, CharSequence s) {
    }

    private void ignoreEditableOne(android.text.Editable s) {
    }
    private void ignoreEditableTwo(android.text.Editable s) {
    }
    private void ignoreEditableThree(android.text.Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: {
                // s is the whole text after this change, so the filter is installed as soon as
                // the field holds ten characters, also when they are typed one at a time.
                if (s.length() >= 10) {
                    // LengthFilter(10) blocks input past ten characters; setFilters replaces any
                    // filters the field had before, and the filter is rebuilt on each change at
                    // ten or more characters.
                    InputFilter[] filters = {new InputFilter.LengthFilter(10)};
                    ((EditText) target).setFilters(filters);
                }
                return;
            }
            // Mode 2 does nothing here; the PIN is checked once the edit is complete, in
            // afterTextChanged.
            case 2: break;
        }
    }

    @Override
    public final void afterTextChanged(android.text.Editable s) {
        switch (mode) {
            default: return;
            case 2: {
                String pin = s.toString();
                // Nothing happens until the entry is as long as product in decimal form, so
                // product 42 waits for two digits; a shorter entry is left for more typing.
                if (pin.isEmpty() || pin.length() != String.valueOf(((PinViewActivity)target).product).length())
                    return;
                // A full-length mismatch resets the display, so the next try starts from an empty
                // field.
                if (!pin.equals(String.valueOf(((PinViewActivity)target).product))) {
                    ((PinViewActivity)target).binding.display.setText("");
                    Toast.makeText(((PinViewActivity)target), ((PinViewActivity)target).getString(R.string.wrongcode), Toast.LENGTH_SHORT).show();
                    return;
                }

                // category is read from a static field, so it holds whatever was last set there
                // before this PIN was entered.
                String category = PinViewActivity.category;
                int switchingInteger;
                // The name is first mapped to a number: contact 2, kindergarten 1, settings 0,
                // shop 3 and anything else -1. Shop and unknown names reach the default branch,
                // which only closes the PIN screen. A null category throws NullPointerException at
                // this switch.
                switch (category) {
                    case "contact":
                        switchingInteger = 2;
                        break;
                    case "kindergarten":
                        switchingInteger = 1;
                        break;
                    case "settings":
                        switchingInteger = 0;
                        break;
                    case "shop":
                        switchingInteger = 3;
                        break;
                    default:
                        switchingInteger = -1;
                }
                switch (switchingInteger) {
                    case 1:
                        // Kindergarten opens with the extra lock set to true, and the lockVideo
                        // preference is then stored as false after the PIN screen finishes.
                        Intent intent = new Intent(FruitApplication.appContext, ActivityKinderGarten.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("lock", true);
                        ((PinViewActivity)target).startActivity(intent);
                        ((PinViewActivity)target).finish();
                        ((PinViewActivity)target).preferences.edit().putBoolean("lockVideo", false).apply();
                        break;
                    case 2:
                        // getPackageInfo throws NameNotFoundException when a package is not
                        // installed, so the nested tries act as install checks: WhatsApp first,
                        // then Telegram, then a toast.
                        try {
                            ((PinViewActivity)target).getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse("https://api.whatsapp.com/send?phone=+15550100000"));
                            ((PinViewActivity)target).startActivity(i);
                        } catch (PackageManager.NameNotFoundException e) {
                            // The fallback starts Telegram from FruitApplication's context and not
                            // from the activity, which is why FLAG_ACTIVITY_NEW_TASK is set on
                            // that intent.
                            Context context = FruitApplication.appContext;
                            try {
                                context.getPackageManager().getPackageInfo("org.telegram.messenger", 0);
                                Intent telegramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/example_support"));
                                telegramIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(telegramIntent);
                            } catch (PackageManager.NameNotFoundException telegramException) {
                                Toast.makeText(context, context.getResources().getString(R.string.telegram_not_installed), Toast.LENGTH_SHORT).show();
                            }
                            // The first lookup's exception is printed even when Telegram was
                            // opened.
                            e.printStackTrace();
                        }
                        ((PinViewActivity)target).finish();
                        break;
                    default:
                        ((PinViewActivity)target).finish();
                        break;
                    case 0:
                        // Settings opens the same way as kindergarten, but without extras or
                        // preference changes.
                        Intent settingsIntent = new Intent(FruitApplication.appContext, ActivitySettings.class);
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ((PinViewActivity)target).startActivity(settingsIntent);
                        ((PinViewActivity)target).finish();
                        break;
                }
                break;
            }
        }
    }
}
