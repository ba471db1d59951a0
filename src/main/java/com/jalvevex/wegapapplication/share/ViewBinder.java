/*
 * Static helpers that fill LinearLayouts with views built in code from guide, reader-page and
 * recommendation models, plus small setters for images, tints and colors. The builders add
 * TextViews and ImageViews one at a time in model order, with text sized in sp and margins
 * converted by ShareUtils.dpToPx. They attach the click listener classes that call back into the
 * reader, the item-click callback or ShareUtils. Only inflateReaderContent clears the layout
 * first; the others append to existing children. Remote images load asynchronously through Glide
 * with full disk caching.
 */
package com.jalvevex.wegapapplication.share;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.WeGapApplication;
import com.jalvevex.wegapapplication.data.remote.model.Guide;
import com.jalvevex.wegapapplication.data.remote.model.Guide.GuidePage;
import com.jalvevex.wegapapplication.data.remote.model.Guide.GuideStep;
import com.jalvevex.wegapapplication.data.remote.model.Item;
import com.jalvevex.wegapapplication.data.remote.model.Page;
import com.jalvevex.wegapapplication.data.remote.model.Recommendation;
import com.jalvevex.wegapapplication.data.remote.model.Recommendation.RecommendationDetail;
import com.jalvevex.wegapapplication.ui.reader.page.OffsetBitmapDrawable;
import com.jalvevex.wegapapplication.ui.reader.page.PathCallback;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;

/**
 * Static helpers that fill views with data.
 */
public class ViewBinder {

    public static void setImage(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /**
     * Tints the view's current background drawable in place through ShareUtils.
     */
    public static void tintBackground(View view, int color) {
        ShareUtils.tintDrawable(view.getBackground(), color);
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException on anything it cannot parse.
     */
    public static void setBackgroundColorHex(View view, String color) {
        view.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Parses the color the same way, then tints the image's current drawable.
     */
    public static void setImageTint(ImageView view, String color) {
        ShareUtils.tintDrawable(view.getDrawable(), Color.parseColor(color));
    }

    /**
     * For each guide page, adds the page image if a drawable of that name exists, then one
     * numbered TextView per step. For example, step 3 with content "Turn off" shows "3. Turn off".
     * It appends without clearing, so binding twice duplicates the views. A null guide is logged
     * and ignored.
     */
    public static void inflateTourDetail(LinearLayout view, Guide guide) {
        if (guide == null) {
            Log.d("inflateTourDetail", "ItemTourModel: NULL");
            return;
        }
        Resources resources = view.getResources();
        // One params object is shared by every step view, so changing it changes all of them.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(ShareUtils.dpToPx(8f), ShareUtils.dpToPx(5f), ShareUtils.dpToPx(4f), ShareUtils.dpToPx(8f));
        LinearLayout.LayoutParams paramsImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsImg.gravity = Gravity.CENTER_HORIZONTAL;
        paramsImg.setMargins(0, ShareUtils.dpToPx(8f), 0, ShareUtils.dpToPx(8f));
        for (GuidePage page : guide.getDetails()) {
            // getIdentifier returns 0 when no drawable has that name, so a missing image is
            // skipped rather than failing.
            int imageId = resources.getIdentifier(page.getImg(), "drawable", view.getContext().getPackageName());
            if (imageId != 0) {
                ImageView imageView = new ImageView(view.getContext());
                imageView.setImageResource(imageId);
                imageView.setBackgroundColor(Color.BLACK);
                // Two pixels of black padding frame the image.
                imageView.setPadding(2, 2, 2, 2);
                imageView.setLayoutParams(paramsImg);
                view.addView(imageView);

            }
            for (GuideStep step : page.getSteps()) {
                TextView textView = new TextView(view.getContext());
                textView.setText(String.valueOf(step.getStep()).concat(". ").concat(step.getContent()));
                textView.setTextSize(COMPLEX_UNIT_SP, 17);
                textView.setLayoutParams(params);
                view.addView(textView);
            }
        }
    }

    /**
     * Replaces the layout's children with one view per item, then always appends the share button
     * last. A null page leaves the layout empty, without even the share button.
     */
    public static void inflateReaderContent(LinearLayout view, Page page, int moduleColor, PathCallback pathCallback) {
        // Clearing first makes a rebind replace the old content instead of stacking it.
        view.removeAllViews();
        if (page == null) {
            return;
        }
        WeGapApplication weGapApplication = (WeGapApplication) view.getContext().getApplicationContext();
        // The saved font-size setting is compared against the string resources below.
        String size = weGapApplication.getComponent().getRepository().getHandbookFontSize();

        // Defaults of 17 sp for body and 19 sp for module lines apply when the setting is null or
        // unrecognised. Module text is always 2 sp larger; for example, "large" gives 21 and 23.
        int textSize = 17;
        int moduleTextSize = 19;
        if (size != null) {
            if (size.equals(weGapApplication.getString(R.string.handbook_font_size_large))) {
                textSize = 21;
                moduleTextSize = 23;
            } else if (size.equals(weGapApplication.getString(R.string.handbook_font_size_medium))) {
                textSize = 19;
                moduleTextSize = 21;
            } else {
                textSize = 17;
                moduleTextSize = 19;
            }
        }
        for (Item item : page.getItems()) {
            // Item types other than "Text" and "Image" add no view.
            switch (item.getType()) {
                case "Text":
                    TextView textView = new TextView(view.getContext());
                    // Content starting with "<html>" is rendered as HTML after removing that first
                    // tag.
                    if (item.getContent().startsWith("<html>")) {
                        textView.setText(Html.fromHtml(item.getContent().replaceFirst("<html>", "")));
                    } else {
                        textView.setText(item.getContent());
                    }
                    // The height is measured with the paint as it is at this point, before the
                    // text size is set below. It offsets the icons: half of it for the dot, a
                    // quarter for the arrow.
                    Rect bounds = new Rect();
                    Paint textPaint = textView.getPaint();
                    textPaint.getTextBounds(textView.getText().toString(), 0, textView.getText().toString().length(), bounds);
                    int height = bounds.height();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The first matching rule wins. Bold text gets bold only. Otherwise list == 2
                    // gets a square bullet and a 20 dp indent. Otherwise content like "1." or
                    // "12." gets no icon or indent. Anything else gets a 10 dp indent and a dot
                    // icon. For example, "3. Check" has no icon, while "Check" gets a dot.
                    Item.DisplayMeta displayMeta = item.getDisplayMeta();
                    if (displayMeta != null && displayMeta.isBold()) {
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                    } else if (displayMeta != null && displayMeta.getList() == 2) {
                        // The text is rebuilt as HTML even when the content had no "<html>"
                        // prefix, so plain content is parsed as HTML here.
                        textView.setText(Html.fromHtml("\u25AA ".concat(item.getContent().replaceFirst("<html>", ""))));
                        params.setMargins(ShareUtils.dpToPx(20f), 0, 0, 0);
                    } else if ((item.getContent().length() > 1 && Character.isDigit(item.getContent().charAt(0)) && item.getContent().charAt(1) == '.') || (item.getContent().length() > 2 && Character.isDigit(item.getContent().charAt(0)) && Character.isDigit(item.getContent().charAt(1)) && item.getContent().charAt(2) == '.')) {
                        // numbered line: no bullet
                    } else {
                        params.setMargins(ShareUtils.dpToPx(10f), 0, 0, 0);
                        Bitmap icon = BitmapFactory.decodeResource(textView.getResources(), R.drawable.ic_dot);
                        OffsetBitmapDrawable drawable = new OffsetBitmapDrawable(textView.getResources(), icon, height / 2);
                        ShareUtils.tintWithDarkGray(view.getContext(), drawable);
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        textView.setCompoundDrawablePadding(ShareUtils.dpToPx(4f));
                    }

                    // Module-coloured lines swap any dot for a tinted arrow and use the larger
                    // size; this can combine with bold.
                    if (displayMeta != null && displayMeta.getModuleColor()) {
                        textView.setTextColor(moduleColor);
                        textView.setTextSize(COMPLEX_UNIT_SP, moduleTextSize);
                        Bitmap arrow = BitmapFactory.decodeResource(textView.getResources(), R.drawable.ic_arrow);
                        OffsetBitmapDrawable drawable = new OffsetBitmapDrawable(textView.getResources(), arrow, height / 4);
                        ShareUtils.tintDrawable(drawable, moduleColor);
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        textView.setCompoundDrawablePadding(ShareUtils.dpToPx(2f));
                    } else {
                        textView.setTextSize(COMPLEX_UNIT_SP, textSize);
                    }

                    textView.setGravity(android.view.Gravity.TOP | Gravity.LEFT);
                    textView.setLayoutParams(params);
                    // Text stays selectable, and a long press shares the whole layout.
                    textView.setTextIsSelectable(true);
                    textView.setOnLongClickListener(LayoutLongClickListener.create(view));
                    view.addView(textView);
                    break;
                case "Image":
                    ImageView imageView = new ImageView(view.getContext());
                    LinearLayout.LayoutParams paramsImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Images are centred with 15 dp above and below.
                    paramsImg.gravity = Gravity.CENTER;
                    paramsImg.setMargins(0, ShareUtils.dpToPx(15f), 0, ShareUtils.dpToPx(15f));
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setLayoutParams(paramsImg);
                    // Without a path callback the image is not clickable.
                    if (pathCallback != null) {
                        imageView.setOnClickListener(ReaderItemClickListener.create(pathCallback, item));
                    }
                    // The view is added before Glide starts loading, so it takes its place at once
                    // and shows the placeholder until the image arrives.
                    view.addView(imageView);
                    Glide.with(view.getContext()).load(item.getLink()).placeholder(R.drawable.ic_holder).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                    break;
            }
        }

        // The share button always comes after every item, aligned right.
        ImageView shareImg = new ImageView(view.getContext());
        shareImg.setImageResource(R.drawable.share_selector);
        shareImg.setOnClickListener(ShareClickListener.create(view));
        LinearLayout.LayoutParams shareImgParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        shareImgParam.gravity = Gravity.RIGHT;
        shareImgParam.setMargins(0, ShareUtils.dpToPx(15f), ShareUtils.dpToPx(15f), 0);
        shareImg.setLayoutParams(shareImgParam);
        view.addView(shareImg);
    }

    /**
     * Appends one TextView per detail, styled by level. Level 0 gets a bold bullet at 17 sp with a
     * 5 dp indent. Level 1 gets a square at 16 sp with 15 dp. Any other level, including negative
     * ones, gets a bullet at 15 sp with 30 dp. A null recommendation adds nothing, and existing
     * children are kept.
     */
    public static void inflateReferences(LinearLayout linearLayout, Recommendation recommendation, OnItemClickListener callback) {
        if (recommendation == null) {
            return;
        }
        for (RecommendationDetail detail : recommendation.getDetails()) {
            TextView textView = new TextView(linearLayout.getContext());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (detail.getLevel() == 0) {
                textView.setText("\u2022 " + detail.getContent());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                params.setMargins(ShareUtils.dpToPx(5f), 0, 0, 0);
                textView.setTextSize(COMPLEX_UNIT_SP, 17);
            } else if (detail.getLevel() == 1) {
                textView.setText("\u25AA " + detail.getContent());
                params.setMargins(ShareUtils.dpToPx(15f), 0, 0, 0);
                textView.setTextSize(COMPLEX_UNIT_SP, 16);
            } else {
                textView.setText("\u2022 " + detail.getContent());
                params.setMargins(ShareUtils.dpToPx(30f), 0, 0, 0);
                textView.setTextSize(COMPLEX_UNIT_SP, 15);
            }

            // Only details with a reference get the trailing page icon and a click listener; the
            // others are not clickable.
            if (detail.getRef() != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ref_page, 0);
                textView.setCompoundDrawablePadding(ShareUtils.dpToPx(5f));
                textView.setOnClickListener(ReferenceClickListener.create(callback, detail));
            }

            textView.setLayoutParams(params);
            linearLayout.addView(textView);
        }

    }

    /**
     * Code 10 shows sun and 11 shows rain; any other code leaves the current image unchanged.
     */
    public static void setWeatherIcon(ImageView imageView, int weatherCode) {
        switch (weatherCode) {
            case 10:
                imageView.setImageResource(R.drawable.ic_sunny_type);
                break;

            case 11:
                imageView.setImageResource(R.drawable.ic_rain_type);

                break;
        }
    }

    /**
     * A null or empty link skips loading and leaves whatever image is already shown.
     */
    public static void loadImage(ImageView imageView, String imgLink) {
        if(!TextUtils.isEmpty(imgLink))
            Glide.with(imageView.getContext()).load(imgLink).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
