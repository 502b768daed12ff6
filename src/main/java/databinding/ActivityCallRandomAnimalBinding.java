/*
 * Holds final references to the call screen's root layout, three images, the animal picture and a
 * MovingButton, so callers reach them without further lookups.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.movingbutton.MovingButton;

/**
 * The views of the incoming-call screen's layout (activity_call_random_animal), found once by
 * ActivityCallRandomAnimal.
 */
public final class ActivityCallRandomAnimalBinding {
    public final LinearLayout root;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView animal;
    public final MovingButton button;

    /**
     * Stores the views as given; nothing here looks them up or checks them for null.
     */
    public ActivityCallRandomAnimalBinding(LinearLayout root, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, ImageView animal, MovingButton button) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.animal = animal;
        this.button = button;
    }
}
