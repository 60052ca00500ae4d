/*
 * Static helpers that probe an Android device: they read values through reflection, check
 * permissions, Google Play services, location and audio state, run a process and capture its
 * output, draw noisy captcha-style bitmaps, and hand out background thread pools. Text constants
 * go through decode, a keyed XOR that works the same way in both directions. Pools are recorded in
 * two static maps under a caller-chosen key; each pool names its threads with NamedThreadFactory
 * and runs them as PriorityThread at background priority. Most helpers catch exceptions and return
 * a fallback value instead of throwing.
 */
package com.calveria.android.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.media.AudioManager;
import android.text.TextUtils;

import androidx.annotation.O_2;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.calveria.android.ShieldException;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class DeviceProbe {
    /**
     * Six colours; each captcha character gets one of them at random.
     */
    private static final int[] CAPTCHA_COLORS = {
            Color.YELLOW,
            Color.RED,
            Color.CYAN,
            Color.BLUE,
            Color.GREEN,
            Color.BLACK};

    /**
     * Typeface file names; a random one is appended to a decoded directory prefix for each captcha
     * character.
     */
    private static final String[] FONT_PATH = {
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode("")};

    /**
     * Every pool made by obtainNamedPool, kept under its key; a key's list only grows.
     */
    private static final Map<String, List<ExecutorService>> namedPools = new ConcurrentHashMap<>();
    private static final Map<String, List<ExecutorService>> taggedPools = new ConcurrentHashMap<>();

    /**
     * TextUtils.isEmpty covers null and length 0, and getTrimmedLength covers whitespace-only
     * text, so "  " counts as blank.
     */
    public static boolean isBlank(CharSequence charSequence) {
        return TextUtils.isEmpty(charSequence) || TextUtils.getTrimmedLength(charSequence) == 0;
    }

    /**
     * Loads the class by name, finds a declared method taking one String, and calls it statically
     * with a null receiver. Any failure (missing class or method, access, or a throw inside the
     * call) yields the decoded fallback instead.
     */
    @SuppressLint("PrivateApi")
    public static String invokeStringMethod(String className, String argument) {
        try {
            Class<?> cls = Class.forName(className);
            Method method = cls.getDeclaredMethod(decode(""), String.class);
            return (String) method.invoke(null, argument);
        } catch (Exception e) {
            return decode("");
        }
    }

    public static String lookupValue(String key) {
        return invokeStringMethod(decode(""), key);
    }

    public static boolean hasCallingPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Falls back to 0, which is AudioManager.MODE_NORMAL, when the service is missing or the call
     * throws.
     */
    public static int getAudioMode(Context context) {
        int mode = 0;
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(decode(""));
            if (audioManager != null) {
                return audioManager.getMode();
            }
        } catch (Exception e) {
        }
        return mode;
    }

    /**
     * The class lookup runs first, so a missing class throws ClassNotFoundException and gives
     * false before the availability check runs; 0 is ConnectionResult.SUCCESS.
     */
    public static boolean isGmsCoreAvailable(Context ctx) {
        try {
            Class.forName(decode(""));
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctx) == 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean hasSelfPermission(Context ctx, String permission) {
        return ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both class lookups must succeed before the availability check counts.
     */
    public static boolean isPlayServicesAvailable(Context context) {
        try {
            Class.forName(decode(""));
            Class.forName(decode(""));
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Any exception while getting the manager or reading its state is reported as location off.
     */
    public static boolean isLocationEnabled(Context ctx) {
        try {
            LocationManager lm = (LocationManager) ctx.getSystemService(decode(""));
            return LocationManagerCompat.isLocationEnabled(lm);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isClassAvailable() {
        try {
            Class.forName(decode(""));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A null exception is treated as not OK; otherwise only code 0 is OK.
     */
    public static boolean isOkResult(ShieldException exception) {
        return exception == null ? false : exception.code == 0;
    }

    /**
     * Unchecked cast: a wrong T fails with ClassCastException where the caller assigns the result.
     */
    public static <T> T getService(Context context, String service) {
        return (T) context.getSystemService(service);
    }

    /**
     * Each byte gives two uppercase digits, high nibble first. Example: byte -1 is masked to 255,
     * giving "FF"; 0x0A gives "0A". An empty array returns "".
     */
    public static String toHex(byte[] bytes) {
        char[] HEX_ARRAY = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 255;
            hexChars[i * 2] = HEX_ARRAY[v >>> 4];
            hexChars[(i * 2) + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }

    // XORs each char with the state of a 16-bit LFSR (taps 0, 2, 3, 5)
    public static String decode(String encoded) {
        int key = 0x2839;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < encoded.length(); i++) {
            int feedback = key ^ key >> 2 ^ key >> 3 ^ key >> 5;
            key = (char) (key >> 1 | (char) (feedback & 1) << 15);
            char c = encoded.charAt(i);
            builder.append((char) (c ^ key));
        }
        return builder.toString();
    }

    /**
     * Characters are laid out left to right at x = 30 + 24 * i (30, 54, 78 ...), so the ninth
     * would start at 222, past the 200-pixel width. Text size is 24 to 31 and y is 45 to 54. If a
     * typeface fails to load, the paint keeps its previous typeface.
     */
    public static Bitmap createCaptchaImage(String captcha) {
        Bitmap b1 = createNoiseBitmap();
        Canvas canvas = new Canvas(b1);
        canvas.drawBitmap(b1, 0.0F, 0.0F, null);
        Paint paint = new Paint();
        for (int i = 0; i < captcha.toCharArray().length; i++) {
            char c = captcha.toCharArray()[i];
            paint.setColor(CAPTCHA_COLORS[new Random().nextInt(CAPTCHA_COLORS.length)]);
            try {
                StringBuilder sb = new StringBuilder(decode(""));
                sb.append(FONT_PATH[new Random().nextInt(FONT_PATH.length)]);
                paint.setTypeface(Typeface.createFromFile(sb.toString()));
            } catch (Exception e) {
            }
            paint.setTextSize((float) (new Random().nextInt(8) + 24));
            canvas.drawText(String.valueOf(c),
                    (float) (30 + 24 * i),
                    (float) (50 + new Random().nextInt(10) - 5),
                    paint);
        }
        return b1;
    }

    /**
     * Draws the two numbers with decoded text after each, in black 24-pixel text at (30, 50) over
     * fresh noise.
     */
    public static Bitmap createNumberBitmap(int first, int second) {
        Bitmap bd = createNoiseBitmap();
        Canvas canvas = new Canvas(bd);
        canvas.drawBitmap(bd, 0.0F, 0.0F, null);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(24.0F);
        canvas.drawText(first + decode("") + second + decode(""), 30.0F, 50.0F, paint);
        return bd;
    }

    /**
     * Each of the six characters is taken from index 0 to 35 of a decoded alphabet, so that string
     * needs at least 36 characters or charAt throws.
     */
    public static String randomString() {
        StringBuilder sb = new StringBuilder(6);
        for (int i = 0; i < 6; i++) {
            sb.append(decode("").charAt(new Random().nextInt(36)));
        }
        return sb.toString();
    }

    // Returns the first part that matches the pattern, or null
    public static String extractMatch(String textValue) {
        String match = null;
        if (textValue == null || textValue.isEmpty()) {
            return match;
        }
        int count = 0;
        String[] items = textValue.split(decode(""));
        for (String item : items) {
            if (item.matches(decode(""))) {
                count++;
                if (count == 1) {
                    match = item;
                }
            }
        }
        return match;
    }

    /**
     * Appends a decoded suffix to the name; mode 0 is Context.MODE_PRIVATE.
     */
    public static SharedPreferences getPreferences(@O_2 Context context, @O_2 String name) {
        return context.getSharedPreferences(name + decode(""), 0);
    }

    // Gray 200x120 bitmap with random gray speckles
    private static Bitmap createNoiseBitmap() {
        Bitmap b1 = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        b1.eraseColor(Color.GRAY);
        int w = b1.getWidth();
        int h = b1.getHeight();
        int[] pix = new int[w * h];
        b1.getPixels(pix, 0, w, 0, 0, w, h);
        Random ra = new Random();
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                if (ra.nextInt(101) >= 60) {
                    int index = i * w + j;
                    int gray = ra.nextInt(255);
                    pix[index] |= Color.rgb(gray, gray, gray);
                }
            }
        }
        Bitmap bm = Bitmap.createBitmap(w, h, b1.getConfig());
        bm.setPixels(pix, 0, w, 0, 0, w, h);
        Canvas canvas1 = new Canvas(bm);
        canvas1.drawBitmap(bm, 0.0F, 0.0F, null);
        return bm;
    }

    /**
     * Always builds a new pool of size 1 and appends it to the key's list, which is created on
     * first use, so repeated calls with one key collect several pools.
     */
    public static NamedThreadPool obtainNamedPool(String key, int poolSize, String namePrefix) {
        NamedThreadPool threadPool = new NamedThreadPool(1, namePrefix);
        List<ExecutorService> executorServices = namedPools.get(key);
        if (executorServices == null) {
            executorServices = new ArrayList<>();
            executorServices.add(threadPool);
            namedPools.put(key, executorServices);
        } else {
            executorServices.add(threadPool);
        }
        return threadPool;
    }

    /**
     * Same as obtainNamedPool, but records the pool in taggedPools.
     */
    public static NamedThreadPool obtainTaggedPool(String tag, int poolSize, String namePrefix) {
        NamedThreadPool threadPool = new NamedThreadPool(1, namePrefix);
        List<ExecutorService> executorServices = taggedPools.get(tag);
        if (executorServices == null) {
            executorServices = new ArrayList<>();
            executorServices.add(threadPool);
            taggedPools.put(tag, executorServices);
        } else {
            executorServices.add(threadPool);
        }
        return threadPool;
    }

    /**
     * Reads only standard output, in 1024-byte chunks, until end of stream; standard error is not
     * read. Any Throwable, including a failed start, gives the decoded fallback.
     */
    public static String execCommand(String[] arg) {
        try {
            StringBuilder builder = new StringBuilder();
            ProcessBuilder processBuilder = new ProcessBuilder(arg);
            java.lang.Process process = processBuilder.start();
            InputStream inputStream = process.getInputStream();
            byte[] buf = new byte[1024];
            int read;
            while ((read = inputStream.read(buf)) != -1) {
                builder.append(new String(buf, 0, read));
            }
            inputStream.close();
            return builder.toString();
        } catch (Throwable e) {
            return decode("");
        }
    }


    /**
     * Core size is 1 when poolSize is under 2, else 2, and poolSize is the maximum, so poolSize
     * must be at least 1. The queue is unbounded, so threads beyond the core are never started.
     * With core timeout allowed, an idle thread exits after 2 seconds.
     */
    public static final class NamedThreadPool extends ThreadPoolExecutor {

        private NamedThreadPool(int poolSize, String namePrefix) {
            super(poolSize < 2 ? 1 : 2, poolSize, 2L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(namePrefix));
            allowCoreThreadTimeOut(true);
        }
    }

    /**
     * Thread names are the prefix plus a counter starting at 1, such as prefix1 and prefix2; the
     * constructor replaces the field's initial prefix.
     */
    static final class NamedThreadFactory implements ThreadFactory {
        private String nPrefix = decode("");

        private final AtomicInteger integer = new AtomicInteger(1);

        public NamedThreadFactory(String namePrefix) {
            this.nPrefix = namePrefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new PriorityThread(r, nPrefix + integer.getAndIncrement());
        }

        // Same LFSR scheme as the outer decoder, with its own seed
        public static String decode(String encoded) {
            int key = 0x0AF5;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < encoded.length(); i++) {
                int feedback = key ^ key >> 2 ^ key >> 3 ^ key >> 5;
                key = (char) (key >> 1 | (char) (feedback & 1) << 15);
                char c = encoded.charAt(i);
                builder.append((char) (c ^ key));
            }
            return builder.toString();
        }
    }

    /**
     * setThreadPriority with one argument changes the calling thread, so it must run inside run on
     * the new thread, before the task starts.
     */
    static final class PriorityThread extends Thread {

        public PriorityThread(Runnable r, String name) {
            super(r, name);
        }

        @Override
        public final void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            super.run();
        }
    }


}
