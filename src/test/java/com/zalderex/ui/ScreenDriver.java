package com.zalderex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.ReactApplication;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.zalderex.MainActivity;
import com.zalderex.db.Question;
import com.zalderex.db.e_services.ServiceHelper;
import com.zalderex.utils.JSONUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.model.Location;
import app.model.PersonInfo;
import app.model.PriceItem;
import merchant.Merchant;
import merchant.MerchantPayload;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Moves through the app's screens as a device would: intents and results go through a Parcel, the screen left is paused. */
public final class ScreenDriver {

    private static final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();

    /** Runs the main looper until the condition holds (network answers come back on it), 10 s at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** MainActivity, where JS starts the native screens. */
    public static MainActivity host() {
        return show(Robolectric.buildActivity(MainActivity.class));
    }

    /** The screen `from` started last, with the request code it was started for (-1: none), opened. */
    public static <T extends Activity> T open(Activity from, Class<T> type, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        if (screens.containsKey(from)) screens.get(from).pause();
        return show(Robolectric.buildActivity(type, parcelled(started.intent)));
    }

    /** Hands the result `child` finished with to `parent` and brings `parent` back. */
    public static void deliver(Activity child, Activity parent, int requestCode) {
        assertTrue(child.isFinishing());
        Intent data = shadowOf(child).getResultIntent();
        shadowOf(parent).callOnActivityResult(requestCode, shadowOf(child).getResultCode(), data == null ? null : parcelled(data));
        screens.get(parent).resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** A merchant of the list the app synced at its start. */
    public static Merchant merchant(String name) throws InterruptedException {
        await(() -> ServiceHelper.loadByServiceName("merchants") != null);
        MerchantPayload all = (MerchantPayload) JSONUtil.fromJson(ServiceHelper.loadByServiceName("merchants").getServiceResponse(), MerchantPayload.class);
        for (Merchant m : all.getData()) if (m.getName().equals(name)) return m;
        throw new AssertionError(name);
    }

    /** Taps the view the row's binding holds under `view` (row: adapter position; a null view only lays the list out). */
    public static void tapRow(RecyclerView list, int row, String view) {
        shadowOf(Looper.getMainLooper()).idle();
        // the test screen is small: lay the list out whole, as if scrolled to
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        if (view != null) ((View) field(field(list.findViewHolderForAdapterPosition(row), "binding"), view)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static PriceItem quotation(String province, String city, String barangay, String zip, double price) {
        PriceItem item = new PriceItem();
        item.setName(province);
        item.setBrand(city);
        item.setCode(barangay);
        item.setCategory(zip);
        item.setPrice(price);
        return item;
    }

    /** The four rows InformationActivity hands to the review: quotation, sender, receiver, parcel. */
    public static ArrayList<Question> rows() {
        ArrayList<Question> rows = new ArrayList<>();
        Object[] answers = {quotation("Cebu", "Cebu City", "Lahug", "6000", 120),
                new PersonInfo("sender_info", "Ana", "Cruz", "171234567", "ana@store.ph", "5 Gorordo Ave", "Cebu", "Mabolo", "Cebu City", "6000"),
                new PersonInfo("receiver_info", "Ben", "Reyes", "189876543", "ben@mail.ph", "8 Salinas Dr", "Cebu", "Lahug", "Cebu City", "6000"),
                new Location("Shoes", "TRK-1001")};
        String[] types = {"quotation", "sender_info", "receiver_info", "parcel_details"};
        for (int i = 0; i < 4; i++) {
            Question q = new Question(0, types[i], "", "Edit", true, types[i]);
            q.setAnswerObject(answers[i]);
            rows.add(q);
        }
        return rows;
    }

    public static ReactContext react() {
        return ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    public static ReadableMap lastJsEvent() {
        List<ReactContext.JSCall> calls = react().getJSCalls();
        return (ReadableMap) calls.get(calls.size() - 1).args[1];
    }
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    /**
     * Every shown text of the window reads: its colour (and each coloured span's) stands at least 3:1 against the solid
     * ground under it (its own background, a parent's, the window's), and no two texts overlap.
     */
    public static void assertReadable(View window) {
        // laid out on the whole screen, as a device does (a dialog just shown waits here for its first frame)
        DisplayMetrics screen = window.getResources().getDisplayMetrics();
        forceLayout(window);
        window.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, screen.widthPixels, screen.heightPixels);
        List<TextView> texts = new ArrayList<>();
        collectTexts(window, texts);
        List<String> faults = new ArrayList<>();
        if (texts.isEmpty()) faults.add("no text shown");
        for (TextView text : texts) {
            Integer ground = ground(text);
            if (ground == null) {
                faults.add("nothing drawn under \"" + text.getText() + "\"");
                continue;
            }
            List<Integer> colours = new ArrayList<>();
            colours.add(text.getCurrentTextColor());
            if (text.getText() instanceof Spanned) {
                Spanned spanned = (Spanned) text.getText();
                for (ForegroundColorSpan span : spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class)) colours.add(span.getForegroundColor());
            }
            for (int colour : colours) {
                double ratio = contrast(ColorUtils.compositeColors(colour, ground), ground);
                if (ratio < 3) faults.add(String.format("\"%s\": #%08x on #%08x (%.1f:1)", text.getText(), colour, ground, ratio));
            }
        }
        List<Rect> shown = new ArrayList<>();
        for (TextView text : texts) shown.add(bounds(text));
        for (int i = 0; i < texts.size(); i++) {
            for (int j = i + 1; j < texts.size(); j++) {
                if (Rect.intersects(shown.get(i), shown.get(j))) faults.add("\"" + texts.get(i).getText() + "\" overlaps \"" + texts.get(j).getText() + "\"");
            }
        }
        assertTrue(String.join("; ", faults), faults.isEmpty());
    }

    private static void forceLayout(View view) {
        view.forceLayout();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) forceLayout(((ViewGroup) view).getChildAt(i));
    }

    private static void collectTexts(View view, List<TextView> texts) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && !bounds(view).isEmpty()) texts.add((TextView) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }

    /** The part of the view that its parents do not clip. */
    private static Rect bounds(View view) {
        Rect shown = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View box = view; box.getParent() instanceof View; box = (View) box.getParent()) {
            View parent = (View) box.getParent();
            shown.offset(box.getLeft() - parent.getScrollX(), box.getTop() - parent.getScrollY());
            if (!shown.intersect(0, 0, parent.getWidth(), parent.getHeight())) shown.setEmpty();
        }
        return shown;
    }

    /** The opaque colour under the view: its background over its parent's ground; null where nothing solid lies under it. */
    private static Integer ground(View view) {
        Integer own = solid(view.getBackground(), view);
        if (own != null && Color.alpha(own) == 255) return own;
        Integer below = view.getParent() instanceof View ? ground((View) view.getParent()) : null;
        if (own == null || Color.alpha(own) == 0) return below;
        return below == null ? null : ColorUtils.compositeColors(own, below);
    }

    private static Integer solid(Drawable drawable, View view) {
        if (drawable instanceof ColorDrawable) return ((ColorDrawable) drawable).getColor();
        if (drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null) {
            return ((GradientDrawable) drawable).getColor().getColorForState(view.getDrawableState(), Color.TRANSPARENT);
        }
        if (drawable instanceof MaterialShapeDrawable && ((MaterialShapeDrawable) drawable).getFillColor() != null) {
            return ((MaterialShapeDrawable) drawable).getFillColor().getColorForState(view.getDrawableState(), Color.TRANSPARENT);
        }
        if (drawable instanceof DrawableContainer) return solid(drawable.getCurrent(), view);
        if (drawable instanceof DrawableWrapper) return solid(((DrawableWrapper) drawable).getDrawable(), view);
        if (drawable instanceof LayerDrawable) {
            // the top layer that paints (a ripple's mask only bounds it)
            LayerDrawable layers = (LayerDrawable) drawable;
            for (int i = layers.getNumberOfLayers() - 1; i >= 0; i--) {
                Integer colour = layers.getId(i) == android.R.id.mask ? null : solid(layers.getDrawable(i), view);
                if (colour != null) return colour;
            }
        }
        return null;
    }

    private static double contrast(int a, int b) {
        double la = ColorUtils.calculateLuminance(a), lb = ColorUtils.calculateLuminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static <T extends Activity> T show(ActivityController<T> controller) {
        T activity = controller.setup().get();
        screens.put(activity, controller);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
