/*
 * Inflates several view bindings to check that each finds its child views, and exercises three
 * small view helpers: DialogFactory's confirm and cancel callback, OutsideTouchListener on a shown
 * dialog, and SelectorDrawable's getters and setters. Every test works against a plain Activity
 * held in a field.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.njkping.langbridge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog2.OutsideTouchListener;
import app.selector.SelectorDrawable;
import app.ui.splash.SplashBinding;
import app.ui2.DialogFactory;
import app.ui2.DrawableIds;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ViewPartsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own freshly set-up
     * Activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void theUnusedBindingsBindTheirLayouts() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // A non-null field means the binding found that id in its inflated layout, including the
        // nested panel.actions.extra.
        SplashBinding splash = SplashBinding.inflate(inflater);
        assertNotNull(splash.adContainer);
        assertNotNull(splash.progressView);
        app.databinding2.PanelBinding values = app.databinding2.PanelBinding.inflate(inflater);
        assertNotNull(values.sixthText);
        binding.PanelBinding panel = binding.PanelBinding.inflate(inflater);
        assertNotNull(panel.stats);
        assertNotNull(panel.actions.extra);
        assertNotNull(app.ui.card.CardItemBinding.inflate(inflater).cardView);
        // ItemBinding is checked through bind on an already inflated item_media view instead of
        // inflate.
        assertNotNull(app.binding.item2.ItemBinding.bind(inflater.inflate(R.layout.item_media, null)).countText);
    }

    @Test
    public void dialogFactoryAsksAndAnswersTheCallback() {
        Boolean[] answer = new Boolean[1];
        // The one-element array lets the lambda record the answer; the lambda returns
        // Unit.INSTANCE to satisfy a Kotlin function type.
        Dialog dialog = DialogFactory.INSTANCE.createDialog(activity, confirmed -> {
            answer[0] = confirmed;
            return Unit.INSTANCE;
        });
        dialog.show();
        // Confirm passes TRUE and dismisses the dialog; showing it again and pressing cancel
        // passes FALSE.
        dialog.findViewById(DrawableIds.confirmButton).performClick();
        assertEquals(Boolean.TRUE, answer[0]);
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(DrawableIds.cancelButton).performClick();
        assertEquals(Boolean.FALSE, answer[0]);
    }

    @Test
    public void outsideTouchesGoToTheDialogAndSelectorsKeepTheirStates() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new View(activity));
        dialog.show();
        View decor = dialog.getWindow().getDecorView();
        // The content view is laid out to 0..100, so the down at (50, 50) falls inside it and
        // onTouch leaves it unconsumed; the up at (500, 500) falls outside, and its result is not
        // checked.
        OutsideTouchListener listener = new OutsideTouchListener(dialog, new Rect());
        long now = SystemClock.uptimeMillis();
        View content = decor.findViewById(android.R.id.content);
        content.layout(0, 0, 100, 100);
        assertFalse(listener.onTouch(decor, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0)));
        listener.onTouch(decor, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 500, 500, 0));

        SelectorDrawable selector = new SelectorDrawable();
        // Two distinct drawables let assertSame tell the slots apart; the checked slot was never
        // set and returns null.
        ColorDrawable pressed = new ColorDrawable(1);
        ColorDrawable normal = new ColorDrawable(2);
        selector.setPressedDrawable(pressed);
        selector.setDefaultDrawable(normal);
        assertSame(pressed, selector.getPressedDrawable());
        assertSame(normal, selector.getDefaultDrawable());
        assertEquals(null, selector.getCheckedDrawable());
    }
}
