package unnamed;

import android.support.v4.view.ViewPropertyAnimatorListener;

/**
 * The listener type of the animators that ViewAnimator hands out.
 */
public interface ViewAnimListener extends ViewPropertyAnimatorListener {
}
