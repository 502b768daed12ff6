// Stand-in for tyrantgit's ExplosionField library (not served by any registry): a small working replacement
// with the two members the app calls. attach2Window lays a transparent overlay over the activity's content,
// explode(view) breaks the view's own picture into particles that fly apart and fade on that overlay, while
// the view itself shrinks away.
package tyrantgit.explosionfield;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Random;

public class ExplosionField extends View {

    private static final int GRID = 12;
    private static final long DURATION = 1000L;

    private final ArrayList<float[]> pieces = new ArrayList<>();
    private final Paint paint = new Paint();
    private final Random random = new Random();
    private float progress;

    public ExplosionField(Context context) {
        super(context);
    }

    /** Adds a full-size overlay to the activity's content view and returns it. */
    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        ExplosionField field = new ExplosionField(activity);
        root.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    /** Breaks the view's picture into pieces on the overlay, and shrinks and hides the view. */
    public void explode(final View view) {
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        int[] location = new int[2];
        getLocationOnScreen(location);
        bounds.offset(-location[0], -location[1]);
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        pieces.clear();
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                int color = picture.getPixel(Math.min(width - 1, (i * width + width / 2) / GRID), Math.min(height - 1, (j * height + height / 2) / GRID));
                // x, y, speed x, speed y, colour, size
                pieces.add(new float[]{bounds.left + (i + 0.5f) * bounds.width() / GRID, bounds.top + (j + 0.5f) * bounds.height() / GRID,
                        (random.nextFloat() - 0.5f) * 2 * bounds.width(), (random.nextFloat() - 0.8f) * 2 * bounds.height(),
                        color, Math.max(2f, (float) Math.max(bounds.width(), bounds.height()) / GRID)});
            }
        }
        picture.recycle();
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(150L).start();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pieces.isEmpty() || progress >= 1f) {
            return;
        }
        for (float[] piece : pieces) {
            paint.setColor((int) piece[4]);
            paint.setAlpha((int) (255 * (1f - progress)));
            float x = piece[0] + piece[2] * progress;
            float y = piece[1] + piece[3] * progress + piece[5] * 40 * progress * progress;
            float half = piece[5] * (1f - progress) / 2;
            canvas.drawRect(x - half, y - half, x + half, y + half, paint);
        }
    }
}
