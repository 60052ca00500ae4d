package com.zalderex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.ReactApplication;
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

import app.model.Location2;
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
                new Location2("Shoes", "TRK-1001")};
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

    private static <T extends Activity> T show(ActivityController<T> controller) {
        T activity = controller.setup().get();
        screens.put(activity, controller);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
