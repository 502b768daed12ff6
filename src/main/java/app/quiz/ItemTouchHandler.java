/*
 * Turns taps on RecyclerView rows into actions, with the action picked by the type the constructor
 * fixes. onInterceptTouchEvent finds the child under the touch and lets the gesture detector judge
 * the event. It then resolves the row's adapter position and acts on it: type 0 opens a quiz level
 * or shows a message, type 1 moves a gallery pager, and type 2 hands the position to onItemClick.
 * The listener field holds the target for each type and is cast to match, so it must hold that
 * class.
 */
package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.entertainment.kids_fruit.animalquize.FirstActivityAnimalQuize;
import com.jalvotia.entertainment.kids_fruit.animalquize.SecendActivityAnimalQuize;
import com.jalvotia.entertainment.kids_fruit.gallery_online.ActivityGallery;

import callbacks.LrcSeekListener;

import app.wrapper.ActivityWrapper;

public final class ItemTouchHandler implements RecyclerView.OnItemTouchListener {
    /**
     * Selects the branch in onInterceptTouchEvent: 0 comes from the no-argument constructor, and 1
     * and 2 come from the two-argument and byte overloads.
     */
    public final int type;
    /**
     * Typed as Object because its class depends on type: case 0 casts it to ActivityWrapper, and
     * cases 1 and 2 cast it to LrcSeekListener.
     */
    public Object listener;
    /**
     * Decides which touch events count; the constructors build it with a TapListener carrying the
     * same number as type.
     */
    public GestureDetector gestureDetector;

    public ItemTouchHandler() {
        this.type = 0;
    }

    public ItemTouchHandler(Context context, LrcSeekListener lrcSeekListener) {
        this.type = 1;
        this.listener = lrcSeekListener;
        this.gestureDetector = new GestureDetector(context, new TapListener(1));
    }

    /**
     * The byte argument is never read; it only gives this overload a distinct signature that
     * selects type 2.
     */
    public ItemTouchHandler(Context context, LrcSeekListener lrcSeekListener, byte b) {
        this.type = 2;
        this.listener = lrcSeekListener;
        this.gestureDetector = new GestureDetector(context, new TapListener(2));
    }

    private final void handleDownEvent(MotionEvent motionEvent) {
    }

    private final void handleMoveEvent(MotionEvent motionEvent) {
    }

    private final void handleUpEvent(MotionEvent motionEvent) {
    }

    /**
     * Every branch returns false, so the RecyclerView never takes over the gesture and its
     * children keep getting touches; the action runs as a side effect while the event passes
     * through.
     */
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        switch (this.type) {
            case 0: {
                View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (childView != null) {
                    ActivityWrapper activityWrapper = (ActivityWrapper) this.listener;
                    // With a listener present, each event under a row is fed to the detector, and
                    // the action runs only when onTouchEvent reports it consumed.
                    if (activityWrapper != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childView);
                        // Stays -1 if no view holder is found; otherwise getChildAdapterPosition
                        // supplies the index, which can itself be RecyclerView.NO_POSITION (-1).
                        int position = -1;
                        if (holder != null) {
                            if (recyclerView != null) {
                                position = recyclerView.getChildAdapterPosition(childView);
                            }
                        }
                        // The wrapper's activity is cast to the level-list screen, whose mode and
                        // per-level state arrays decide the outcome.
                        FirstActivityAnimalQuize firstActivityAnimalQuize = (FirstActivityAnimalQuize) activityWrapper.activity;
                        // In "newgame" mode the level state comes from unlockedFlags, otherwise
                        // from the string in stageStates. Either way, 2 opens the level, 0 or 1
                        // shows one message, and any other value shows a different one.
                        if (firstActivityAnimalQuize.gameMode.equals("newgame")) {
                            int flag = firstActivityAnimalQuize.unlockedFlags[position];
                            if (flag == 2) {
                                // The tapped position reaches the level screen as the "pos" extra.
                                Intent intent = new Intent(firstActivityAnimalQuize, SecendActivityAnimalQuize.class);
                                intent.putExtra("pos", position);
                                firstActivityAnimalQuize.startActivity(intent);
                            } else if (flag != 0 && flag != 1) {
                                Toast.makeText(firstActivityAnimalQuize, firstActivityAnimalQuize.getResources().getString(2131951908), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(firstActivityAnimalQuize, firstActivityAnimalQuize.getResources().getString(2131952574), Toast.LENGTH_SHORT).show();
                            }
                        } else if (firstActivityAnimalQuize.stageStates[position].equals("2")) {
                            Intent intent = new Intent(firstActivityAnimalQuize, SecendActivityAnimalQuize.class);
                            intent.putExtra("pos", position);
                            firstActivityAnimalQuize.startActivity(intent);
                        } else if (!firstActivityAnimalQuize.stageStates[position].equals("0") && !firstActivityAnimalQuize.stageStates[position].equals("1")) {
                            Toast.makeText(firstActivityAnimalQuize, firstActivityAnimalQuize.getResources().getString(2131951908), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(firstActivityAnimalQuize, firstActivityAnimalQuize.getResources().getString(2131952574), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return false;
            }
            case 1: {
                View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (childView != null) {
                    LrcSeekListener lrcSeekListener = (LrcSeekListener) this.listener;
                    if (lrcSeekListener != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childView);
                        int position = -1;
                        if (holder != null) {
                            if (recyclerView != null) {
                                position = recyclerView.getChildAdapterPosition(childView);
                            }
                        }
                        // Type 1 casts the listener's owner to the gallery screen; currentPage is
                        // set together with setCurrentItem so the activity's field matches the
                        // page shown.
                        ActivityGallery activityGallery = (ActivityGallery) lrcSeekListener.owner;
                        activityGallery.currentPage = position;
                        activityGallery.viewPager.setCurrentItem(position);
                    }
                }
                return false;
            }
            default: {
                View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (childView != null) {
                    LrcSeekListener lrcSeekListener = (LrcSeekListener) this.listener;
                    if (lrcSeekListener != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childView);
                        int position = -1;
                        if (holder != null) {
                            if (recyclerView != null) {
                                position = recyclerView.getChildAdapterPosition(childView);
                            }
                        }
                        // Type 2 only reports the position; what the tap does is left to
                        // onItemClick.
                        lrcSeekListener.onItemClick(position);
                    }
                }
                return false;
            }
        }
    }

    /**
     * RecyclerView calls this only for gestures the listener intercepts, and onInterceptTouchEvent
     * never does, so there is nothing to handle.
     */
    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        switch (this.type) {
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
