/*
 * Static helpers for styling parts of strings with spans, reading theme attributes, and mapping a
 * name inside a path to a bundled drawable id. Others convert JSON to a Bundle, load images from
 * assets or through Picasso, save bitmaps to app storage, and write account data to
 * AppPreferences. The stored key-account flag read by isKeyAccount picks the asset folder in
 * loadImageFromAssets and the text color in getSpannableString. setImage reuses getDrawableId to
 * try a bundled drawable before a remote url. The span helpers mark only the first occurrence of
 * each part and need that part to be present, because indexOf returning -1 gives setSpan an
 * invalid range.
 */
package com.zalderex.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fullstory.FS;
import com.zalderex.MainApplication;
import app.preferences.AppPreferences;
import com.zalderex.R;
import com.zalderex.loadModule.LoadActivityModule;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility method for any general purpose
 */

public class GeneralUtil {

    private static OnOTPLoginListener onOTPLoginListener;


    /**
     * Returns an adapter with no items; the caller adds them. Row 0 is drawn in whiteAlpha40 and
     * every other row in white.
     */
    public static ArrayAdapter<String> getArrayAdapter() {
        return new ArrayAdapter<String>(MainApplication.getAppContext(), R.layout.layout_customer) {

            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View dropDownView = super.getDropDownView(position, convertView, parent);
                TextView selectedItem = (TextView) dropDownView;

                // The cast requires the root of layout_customer to be a TextView, which
                // ArrayAdapter also needs when no text view id is given.
                if (position == 0) {
                    selectedItem.setTextColor(ContextCompat.getColor(MainApplication.getAppContext(),
                            R.color.whiteAlpha40));
                } else {
                    selectedItem.setTextColor(ContextCompat.getColor(MainApplication.getAppContext(),
                            R.color.white));
                }
                return dropDownView;
            }

            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // Builds the closed view through super.getDropDownView, so the selected item uses
                // the same row view and coloring as the open list.
                View view = super.getDropDownView(position, convertView, parent);
                TextView selectedItemText = (TextView) view;
                if (position == 0) {
                    selectedItemText.setTextColor(ContextCompat.getColor(MainApplication.getAppContext(),
                            R.color.whiteAlpha40));
                } else {
                    selectedItemText.setTextColor(ContextCompat.getColor(MainApplication.getAppContext(),
                            R.color.white));
                }
                return view;
            }

        };
    }

    /**
     * Passes typedValue.data of a fresh TypedValue, which is 0, to obtainStyledAttributes, then
     * reads the single requested attribute. getColor(0, 0) returns 0 when the attribute has no
     * value, and any exception returns the black color resource instead.
     */
    public static int getColorFromAttr(int resId) {
        try {
            TypedValue typedValue = new TypedValue();
            TypedArray a = MainApplication.getAppContext().
                    obtainStyledAttributes(
                            typedValue.data,
                            new int[]{resId});
            // Recycled after the read, since the TypedArray may not be used once recycled.
            int color = a.getColor(0, 0);
            a.recycle();
            return color;
        } catch (Exception e) {
            return ContextCompat.getColor(MainApplication.getAppContext(), R.color.black);
        }
    }

    /**
     * Same lookup as getColorFromAttr, but for a drawable. An attribute without a value yields
     * null rather than the fallback; only an exception returns rounded_divider_drawable.
     */
    public static Drawable getDividerFromAttr(int resId) {
        try {
            TypedValue typedValue = new TypedValue();
            TypedArray a = MainApplication.getAppContext().obtainStyledAttributes(
                    typedValue.data,
                    new int[]{resId});
            Drawable drawable = getTypeCheckedDrawable(a, 0);
            a.recycle();
            return drawable;
        } catch (Exception e) {
            return FS.Resources_getDrawable(MainApplication.getAppContext().getResources(),
                    R.drawable.rounded_divider_drawable);
        }
    }

    /**
     * Takes the text after name in identifier, up to the first dot, lowercases it and strips ' - &
     * ! + ( ) and spaces. Example: name "items/" and identifier "img/items/Mom's Best-Mix.png"
     * give "Mom's Best-Mix", then "momsbestmix". split treats name as a regular expression, so
     * characters such as . or + in it keep their regex meaning.
     */
    public static int getDrawableId(Context context, String name, String identifier) {
        if (identifier == null || identifier.isEmpty() ||
                name == null) {
            return 0;
        }
        // If name does not occur in identifier, or nothing follows it, split yields a single
        // element and index 1 throws. That and any other failure end in the final return of 0.
        try {
            String imageName = identifier.split(name)[1].split("\\.")[0]
                    .toLowerCase().replace("'", "")
                    .replace("-", "")
                    .replace("&", "")
                    .replace("!", "")
                    .replace("+", "")
                    .replace("(", "")
                    .replace(")", "")
                    .replace(" ", "");

            // Resource names cannot start with a digit, so such names get the gs_ prefix: "7up"
            // becomes "gs_7up".
            if (imageName.matches("\\d.*")) imageName = "gs_" + imageName;

            // A fully qualified package:drawable/name string needs no separate type or package
            // argument; getIdentifier returns 0 when no drawable has that name.
            return context.getResources().getIdentifier(context.getPackageName() +
                    ":drawable/" + imageName, null, null);
        } catch (Exception e) {
            /*No matching drawable could be resolved*/
        }
        return 0;
    }

    /**
     * Returns a new formatter on each call, so callers never share one SimpleDateFormat instance.
     */
    public static SimpleDateFormat getFormat(String format) {
        return new SimpleDateFormat(format, Locale.getDefault());
    }

    /**
     * Multiplies in double, rounds half up to a long, then divides: 3.14159f gives 3.14 and 0.125f
     * gives 12.5, rounded to 13, giving 0.13. The float result is the nearest float, not an exact
     * decimal.
     */
    public static float getRoundedToTwoDecimals(float value) {
        return (float) ((double) Math.round(value * 100.0) / 100);
    }

    /**
     * Shrinks everything from the first dot to the end to 70% size; for "125.50", start is 3 and
     * end is 6, covering ".50". value must contain a dot, because a start of -1 makes setSpan
     * throw.
     */
    public static SpannableString getSmallTrail(String value, int trailColor) {
        SpannableString spannableString = new SpannableString(value);

        //to set span for trail
        int end = value.length();
        int start = value.indexOf(".");

        // -1 means no color span. Color.WHITE also equals -1, so white cannot be applied through
        // this parameter.
        if (trailColor != -1) {
            //set color for trail
            spannableString.setSpan(new ForegroundColorSpan(trailColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //setting trail as small as possible
        spannableString.setSpan(new RelativeSizeSpan(0.7f), start, end, 0);
        return spannableString;
    }

    /**
     * Bolds and colors the first occurrence of toFind in text. isAccent picks a fixed hex color.
     * Otherwise the text is black when the application's feature flag or the key-account
     * preference is on, and white when neither is.
     */
    public static SpannableString getSpannableString(String toFind, String text, boolean isAccent) {
        int color;
        if (isAccent) {
            color = Color.parseColor("#32eadd");
        } else {
            if (MainApplication.getInstance().isFeatureEnabled() || isKeyAccount()) {
                color = Color.BLACK;
            } else {
                color = Color.WHITE;
            }
        }

        SpannableString spannableString = new SpannableString(text);
        // The span ends at startIndex plus toFind's length, so a missing toFind gives a start of
        // -1 and setSpan throws.
        int startIndex = text.indexOf(toFind);
        int endIndex = startIndex + toFind.length();

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Reads keyAccountKey as an int, 0 when missing, turns it into its decimal string, and lets
     * CastUtil.getBoolean interpret that string with false as the fallback.
     */
    public static boolean isKeyAccount() {
        return CastUtil.getBoolean(MainApplication.getAppPreferences().
                getInt(MainApplication.getAppPreferences().keyAccountKey, 0) + "", false);
    }

    /**
     * True only when the intent carries a data Uri whose last path segment is exactly "user",
     * compared case-sensitively. An intent without data gives false.
     */
    public static boolean isUserTypeDeeplink(Intent intent) {
        Uri uri = intent.getData();
        return uri != null && uri.getLastPathSegment() != null &&
                uri.getLastPathSegment().equals("user");
    }

    /**
     * Returns null when jsonData cannot be parsed, after printing the stack trace, so callers must
     * check for null.
     */
    public static Bundle jsonStringToBundle(String jsonData) {
        try {
            JSONObject jsonObject = toJsonObject(jsonData);
            return jsonToBundle(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Flattens a single level: every value is stored through getString, so 5 becomes "5", true
     * becomes "true", and a nested object or array becomes its JSON text.
     */
    public static Bundle jsonToBundle(JSONObject jsonObject) throws JSONException {
        Bundle bundle = new Bundle();

        Iterator iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = jsonObject.getString(key);
            bundle.putString(key, value);
        }

        return bundle;
    }

    /**
     * The asset folder depends on isKeyAccount; for a regular account, fileName "logo.png" loads
     * appType/default/logo.png. A missing asset throws IOException, which is ignored, so the
     * ImageView keeps its current image.
     */
    public static void loadImageFromAssets(ImageView imageView, String fileName) {
        // loading image from assets
        String path = "appType/" + (isKeyAccount() ? "GsBigBox" : "default") + "/" + fileName;
        InputStream ims;
        try {
            ims = MainApplication.getAppContext().getAssets().open(path);

            // load image as Drawable
            Drawable drawable = Drawable.createFromStream(ims, null);

            // set image to ImageView
            imageView.setImageDrawable(drawable);

            ims.close();
        } catch (IOException ex) {
            /*No Impact since drawable is not mandatory*/
        }
    }

    /**
     * Writes bmp as a JPEG at quality 50 into a StoreImages folder under the app's external files
     * directory, creating the folder if needed. Returns the absolute path, or "" when writing
     * failed, because path is assigned only after the stream closes.
     */
    public static String saveBitmapToFile(Bitmap bmp, String imageName, boolean useDefaultPrefix) {
        String path = "";
        String img_name = "gs_";
        if (!useDefaultPrefix)
            img_name = "rm_";

        File tempDir = MainApplication.getAppContext().getExternalFilesDir(null);
        tempDir = new File(tempDir.getAbsolutePath() + "/StoreImages/");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }

        // The name is gs_ or rm_ followed by imageName, or by the current time in milliseconds
        // when imageName is null or empty. Example: "store1" with the default prefix gives
        // gs_store1.jpg.
        if (imageName == null || imageName.isEmpty()) {
            img_name += System.currentTimeMillis() + ".jpg";
        } else {
            img_name += imageName + ".jpg";
        }
        File file = new File(tempDir, img_name);
        // An existing file with the same name is deleted first, so a save under a repeated name
        // replaces the earlier image.
        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 50, out);
            out.flush();
            out.close();
            path = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Applies the bold font from the assets to the first occurrence of each part, and both parts
     * must occur in fullString. The typeface is loaded from assets again on every call.
     * EXCLUSIVE_INCLUSIVE lets text inserted at a part's end take the font, which matters only for
     * editable text.
     */
    public static void setSpannableBoldString(TextView txtView, String fullString, String partString1, String partString2) {

        Typeface bold = FS.typefaceCreateFromAsset(MainApplication.getAppContext().getAssets(), "fonts/Poppins-Bold.otf");
        SpannableString spannableString = new SpannableString(fullString);
        spannableString.setSpan(new CustomTypefaceSpan("", bold), fullString.indexOf(partString1), fullString.indexOf
                (partString1) + partString1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new CustomTypefaceSpan("", bold), fullString.indexOf(partString2), fullString.indexOf
                (partString2) + partString2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        txtView.setText(spannableString);
    }

    /**
     * Colors the first occurrence of spanText, which must be present. INCLUSIVE_EXCLUSIVE lets
     * text inserted at the span's start take the color in editable text.
     */
    public static void setSpannableString(TextView txtView, String txt, String spanText, int color) {

        SpannableString spannableStringTwo = new SpannableString(txt);
        spannableStringTwo.setSpan(new ForegroundColorSpan(color), txt.indexOf(spanText),
                txt.indexOf(spanText) + spanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        txtView.setText(spannableStringTwo);
    }

    /**
     * The subtitle is joined after a newline and shown at 60% size. Example: "Orders" and "3
     * pending" give "Orders\n3 pending", with the span running from 7 to 16. If subTitle also
     * occurs inside title, the span starts at that earlier position.
     */
    public static void setSpannableTitle(String title, String subTitle, TextView txtView) {

        String fullTxt = title + "\n" + subTitle;
        SpannableString spannableString1 = new SpannableString(fullTxt);
        spannableString1.setSpan(new RelativeSizeSpan(0.6f), fullTxt.indexOf(subTitle),
                fullTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtView.setText(spannableString1);

    }

    /**
     * Works on the text already in txtView, so that text must be set first and must contain att.
     * The first occurrence of att is underlined and linked to link.
     */
    public static void setViewWithUnderline(TextView txtView, String att, String link) {
        String linkText = txtView.getText().toString();

        SpannableString ss = new SpannableString(linkText);
        int idxTxt = linkText.indexOf(att);
        int endIdx = idxTxt + att.length();
        UnderlineSpan underlineSpan = new UnderlineSpan();
        ss.setSpan(underlineSpan, linkText.indexOf(att), endIdx, 0);

        URLSpan urlSpan = new URLSpan(link);
        ss.setSpan(urlSpan, linkText.indexOf(att), endIdx, 0);

        txtView.setText(ss);
        // Without LinkMovementMethod the URLSpan would draw as a link but would not react to taps.
        txtView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Converts string to json object.
     *
     * @param jsonString string value to convert into {@link JSONObject}.
     * @return a {@link JSONObject} based on string param.
     * @throws JSONException throws when json having error.
     */
    public static JSONObject toJsonObject(String jsonString) throws JSONException {
        return new JSONObject(jsonString);
    }

    /**
     * Upper-cases the whole rebate but takes indexes from the original string; these match while
     * upper-casing keeps the same length. Example: rebate "Get x 50 back" with amount "50" gives
     * idxIcon 6, so the icon covers index 4. amount must start at index 2 or later, or the icon
     * span range becomes invalid.
     */
    public SpannableString getFormattedRebate(String rebate, String amount) {
        int iconSize = 1;
        SpannableString ss = new SpannableString(rebate.toUpperCase());
        ImageSpan icon = new ImageSpan(MainApplication.getAppContext(), R.drawable.brand_icon, iconSize);
        int idxIcon = rebate.indexOf("" + amount);
        ss.setSpan(icon, idxIcon - 2, idxIcon - 1, 0); // icon replaces the character two positions before the amount
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // Bold runs from the amount to the end of the string; in the example above, that is
        // indexes 6 to 13.
        ss.setSpan(boldSpan, idxIcon, rebate.length(), 0);
        return ss;
    }

    public void getToken(OnOTPLoginListener onOTPLoginListener) {
        LoadActivityModule.setReactInfo(Constants.REACT_CODE_UNAUTHORIZED, new ReactData());
    }

    public void loginByOTP() {
        MainApplication.getInstance().getNavigator().handleUnAuthorized();
    }

    /**
     * Treats authentication-error and unprocessable-entity codes as unauthorized; isUnauthorized
     * below also counts the forbidden code.
     */
    public boolean isFmcgUnauthorized(int code) {
        return code == Constants.RESPONSE_STATUS_CODE_AUTHENTICATION_ERROR || code == Constants.RESPONSE_STATUS_CODE_UNPROCESSABLE_ENTITY;
    }

    public boolean isUnauthorized(int code) {
        return code == Constants.RESPONSE_STATUS_CODE_AUTHENTICATION_ERROR || code == Constants.RESPONSE_STATUS_CODE_UNPROCESSABLE_ENTITY || code == Constants.RESPONSE_STATUS_CODE_FORBIDDEN;
    }

    /**
     * Prefers a bundled drawable that getDrawableId resolves from img_name and url, and fetches
     * url remotely only when none matches. The local path loads without fit() or a placeholder,
     * while the remote path uses imageDrawable as its placeholder.
     */
    public void setImage(ImageView imgView, String img_name, String url, int imageDrawable) {
        int resource = getDrawableId(MainApplication.getAppContext(), img_name, url);
        if (resource != 0) {
            Picasso.get().load(resource).transform(new RoundedCornersTransform()).into(imgView);
        } else {
            try {
                Picasso.get().load(url).transform(new RoundedCornersTransform()).fit().
                        placeholder(imageDrawable).into(imgView);
            } catch (Exception e) {
                // Reached when building the remote request throws; imageDrawable itself is then
                // loaded with the same rounded transform.
                Picasso.get().load(imageDrawable).transform(new RoundedCornersTransform()).
                        fit().into(imgView);
            }
        }
    }

    /**
     * Remote-only form of setImage above, with the same placeholder and the same fallback when the
     * request cannot be built.
     */
    public void setImage(ImageView imgView, String url, int imageDrawable) {
        try {
            Picasso.get().load(url).transform(new RoundedCornersTransform()).fit().
                    placeholder(imageDrawable).into(imgView);
        } catch (Exception e) {
            Picasso.get().load(imageDrawable).transform(new RoundedCornersTransform()).
                    fit().into(imgView);
        }
    }

    public static boolean postData() {
        return true;
    }

    public static boolean postFBData() {
        return true;
    }

    /**
     * Single-part form of the method above; partString1 must occur in fullString.
     */
    public static void setSpannableBoldString(TextView txtView, String fullString, String partString1) {

        Typeface bold = FS.typefaceCreateFromAsset(MainApplication.getAppContext().getAssets(), "fonts/Poppins-Bold.otf");
        SpannableString spannableString = new SpannableString(fullString);
        spannableString.setSpan(new CustomTypefaceSpan("", bold), fullString.indexOf(partString1), fullString.indexOf
                (partString1) + partString1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        txtView.setText(spannableString);
    }

    // Reads a drawable, going through FullStory when the source is a Context or Resources
    public static Drawable getTypeCheckedDrawable(TypedArray typedArray, int index) {
        if ((Object) typedArray instanceof Context) {
            return FS.Resources_getDrawable((Context) (Object) typedArray, index);
        }
        if ((Object) typedArray instanceof Resources) {
            return FS.Resources_getDrawable((Resources) (Object) typedArray, index);
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Keeps the verified store's account on the device and marks the user logged in.
     */
    public void saveAccountDetailsToPrefFromResponse(com.zalderex.models.remote.response.account.AccountResponse account) {
        // A null account writes nothing, and each null field keeps the value already stored.
        if (account == null) return;
        AppPreferences preferences = MainApplication.getAppPreferences();
        if (account.getToken() != null) preferences.setString(preferences.jwtTokenKey, account.getToken());
        if (account.getAccountId() != null) preferences.setString(preferences.accountIdKey, account.getAccountId());
        if (account.getStoreName() != null) preferences.setString(preferences.storeNameKey, account.getStoreName());
        if (account.getUserName() != null) preferences.setString(preferences.storeUserNameKey, account.getUserName());
        if (account.getPhoneNumber() != null) preferences.setString(preferences.phoneNumberKey, account.getPhoneNumber());
        if (account.getAddress() != null) preferences.setString(preferences.addressKey, account.getAddress());
        // Set whenever a non-null account is passed, even one without a token.
        preferences.setBoolean(preferences.loggedInKey, true);
    }

    public static void saveStoreTelcoStatus(String telcoStatus) {
        // Stored under a literal key rather than a key field from AppPreferences, so any reader
        // must use the same string.
        MainApplication.getAppPreferences().setString("store_telco_status", telcoStatus);
    }
}
