/*
 * Handles clicks on the memory-game level screen, chosen by mode. Mode 0 toggles the sound check
 * box, 1 shares a text through a chooser, 2 opens a full-screen dialog listing the loaded
 * statuses, and 3 opens a two-choice condition dialog near speedLayout. Any other mode checks the
 * matching level radio and starts the game. Every branch reads and writes public fields of the
 * ActivityMemoryGameLevel passed in, so that activity holds all the shared state. The default
 * branch hands level, sound and condition to ActivityMemoryGame through its static fields before
 * starting it.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotia.entertainment.kids_fruit.ActivityMemoryGame;
import com.jalvotia.entertainment.kids_fruit.ActivityMemoryGameLevel;
import com.jalvotia.entertainment.kids_fruit.R;

import java.util.Objects;

public final class ClickActionHandler implements View.OnClickListener {
    public final ActivityMemoryGameLevel level;
    public final int mode;
    
    public ClickActionHandler(ActivityMemoryGameLevel activity, int mode) {
        this.mode = mode;
        level = activity;
    }

    @Override public final void onClick(View v) {
        switch (mode) {
            case 0: {
                v.startAnimation(level.clickAnimation);
                // This toggles the box rather than soundOn itself, so any checked-change listener
                // on the box does the saving and the icon update.
                level.soundCheckBox.setChecked(!level.soundCheckBox.isChecked());
                break;
            }
            case 1: {
                v.startAnimation(level.clickAnimation);
                String message = level.getString(R.string.share_text1)
                        + "\n"
                        + level.getString(R.string.share_text2);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Every hyphen in the joined resource text becomes a line break, so "a-b" is
                // shared as two lines.
                message = message.replace('-', '\n');
                shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // createChooser makes the system show an app picker every time, instead of using a
                // remembered default app.
                Intent chooser = Intent.createChooser(shareIntent, level.getString(R.string.share_via));
                level.startActivity(chooser);
                break;
            }
            case 2: {
                Dialog selectLevelDialog = new Dialog(level, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                selectLevelDialog.setContentView(R.layout.dialog_select_level16);
                // Only a tap outside is blocked; the back key still cancels the dialog, and the
                // cancel listener set below handles that case.
                selectLevelDialog.setCanceledOnTouchOutside(false);
                ListView listView = selectLevelDialog.findViewById(R.id.statuses);
                TextView statusTitle = selectLevelDialog.findViewById(R.id.status_title);
                TextView statusExit = selectLevelDialog.findViewById(R.id.dialog_memory_game_prev_item);
                TextView statusApply = selectLevelDialog.findViewById(R.id.dialog_memory_game_next_item);
                // One ActionClickListener in mode 4 serves both the exit button and the apply
                // button, so it must tell them apart from the clicked view.
                ActionClickListener dialogClick = new ActionClickListener(level, listView, statusTitle, 4);
                statusExit.setOnClickListener(dialogClick);
                statusApply.setOnClickListener(dialogClick);
                // Statuses are reloaded and sorted before the adapter is built, so the list
                // reflects the current stored data each time the dialog opens.
                level.loadStatuses();
                level.sortStatuses();
                level.statusAdapter = new ResultListAdapter(level.statuses, level);
                listView.setAdapter(level.statusAdapter);
                level.statusAdapter.notifyDataSetChanged();
                selectLevelDialog.show();
                // The level name is looked up by a built resource name, so currentLevel 2 looks up
                // memory_game_level_text2; getIdentifier returns 0 for a missing name, and
                // getString(0) then throws Resources.NotFoundException.
                statusTitle.setText(level.getString(R.string.memory_game_levels)
                        + " "
                        + level.getString(level.getResources().getIdentifier("memory_game_level_text" + level.currentLevel, "string", level.getPackageName())));
                selectLevelDialog.setOnCancelListener(new DismissOnCancelListener(selectLevelDialog));
                break;
            }
            case 3: {
                Dialog dialog = new Dialog(level, R.style.DialogTransparentTheme);
                // getWindow() is checked for null only here; the later getWindow() calls rely on
                // this check.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_select_level4);
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                // Offsets the dialog by half of speedLayout's size, so x 200 with width 100 gives
                // 150.
                params.x = (int) level.speedLayout.getX() - level.speedLayout.getWidth() / 2;
                params.y = (int) level.speedLayout.getY() - level.speedLayout.getHeight() / 2;
                // With dimAmount 0, the dim flag leaves the screen behind the dialog at full
                // brightness.
                params.dimAmount = 0f;
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.getWindow().setAttributes(params);
                dialog.getWindow().setAttributes(params);
                TextView childPicker = dialog.findViewById(R.id.child);
                TextView adultPicker = dialog.findViewById(R.id.adult);
                childPicker.setTypeface(level.typeface);
                adultPicker.setTypeface(level.typeface);
                String condition = level.gameCondition;
                // The current condition decides which choice is drawn highlighted; any value other
                // than p_ or pa_ highlights neither choice.
                switch (condition) {
                    case "p_": {
                        childPicker.setBackgroundResource(R.drawable.icon_dialog_bg_normal);
                        childPicker.setTextColor(level.getResources().getColor(R.color.white_color));
                        break;
                    }
                    case "pa_": {
                        adultPicker.setBackgroundResource(R.drawable.icon_dialog_bg_normal);
                        adultPicker.setTextColor(level.getResources().getColor(R.color.white_color));
                        break;
                    }
                }
                // Both choices share one SharedClickHandler in mode 5, which also receives this
                // dialog.
                SharedClickHandler conditionListener = new SharedClickHandler(level, 5, dialog);
                childPicker.setOnClickListener(conditionListener);
                adultPicker.setOnClickListener(conditionListener);
                // The condition is saved as it stands when the dialog opens, before any choice is
                // made; the new choice is not written here.
                SharedPreferences.Editor editor = level.preferences.edit();
                editor.putString("MEMORY_GAME_CONDITION", level.gameCondition);
                editor.apply();
                dialog.show();
                break;
            } default: {
                // Clearing first restarts the press animation even if an earlier one is still
                // running.
                v.clearAnimation();
                v.startAnimation(level.clickAnimation);
                int id = v.getId();
                // Only the four level-type views check a radio; a click from any other view starts
                // the game with currentLevel unchanged. setChecked calls any checked-change
                // listener synchronously, so a listener that updates currentLevel does so before
                // the value is copied below.
                if (id == R.id.type_level_one) {
                    level.radioOne.setChecked(true);
                } else if (id == R.id.type_level_three) {
                    level.radioThree.setChecked(true);
                } else if (id == R.id.type_level_two) {
                    level.radioTwo.setChecked(true);
                } else if (id == R.id.type_level_four) {
                    level.radioFour.setChecked(true);
                }
                // The game gets its settings through these static fields and not through intent
                // extras, so they are assigned before the activity starts.
                ActivityMemoryGame.level = level.currentLevel;
                ActivityMemoryGame.soundOn = level.soundOn;
                ActivityMemoryGame.playerName = level.gameCondition;
                level.startActivity(new Intent(level, ActivityMemoryGame.class));
                break;
            }
        }
    }
}
