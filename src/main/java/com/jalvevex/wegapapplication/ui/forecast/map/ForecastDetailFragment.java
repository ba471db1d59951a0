/*
 * Shows one kind of forecast image, chosen by the type argument, as a ground overlay on a MapView,
 * and lets the user step or play through its time blocks. onCreate wires the presenter,
 * onViewCreated starts the map and asks for the forecast, and the presenter answers through
 * showForecast, which fills the label bar and starts loading bitmaps with Glide. showBlock is the
 * single place that moves current, highlights a label and redraws the overlay; the map callback,
 * label clicks, finished loads and the nextBlock runnable all go through it. Playback runs on the
 * main-thread Handler and is cancelled in onDestroyView.
 */
package com.jalvevex.wegapapplication.ui.forecast.map;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.WeGapApplication;
import com.jalvevex.wegapapplication.data.remote.model.ImageItem;
import com.jalvevex.wegapapplication.data.remote.response.ForecastResponse;
import com.jalvevex.wegapapplication.databinding.TempMapLayoutBinding;
import com.jalvevex.wegapapplication.share.CommonUtils;
import com.jalvevex.wegapapplication.ui.forecast.ForecastActivity;
import com.jalvevex.wegapapplication.ui.search2.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Shows the forecast images of one type (102 rain, 103 temperature) for the chosen date over the
 * map, one time block after another while playing.
 */
public class ForecastDetailFragment extends BaseFragment<TempMapLayoutBinding, ForecastPresenter> implements ForecastView {
    // the area that the forecast images cover: the Central Highlands
    private static final LatLngBounds AREA = new LatLngBounds(new LatLng(11.0, 107.0), new LatLng(15.5, 109.0));
    /**
     * While playing, the view moves on by one block every second.
     */
    private static final long STEP_MILLIS = 1000;

    ForecastPresenter presenter;
    /**
     * Read from the arguments in onCreate. 103 picks the temperature images and title; any other
     * value picks the rain ones.
     */
    private int type;
    /**
     * Null until getMapAsync calls back; showBlock draws on the map only once it is set.
     */
    private GoogleMap map;
    private List<ImageItem> images = new ArrayList<>();
    /**
     * Indexed like images, and an entry stays null until Glide delivers that bitmap. showForecast
     * replaces the whole array, which is how late loads from an older list are told apart.
     */
    private Bitmap[] bitmaps = new Bitmap[0];
    private final List<TextView> labels = new ArrayList<>();
    /**
     * Index of the block on screen. showForecast resets it to 0.
     */
    private int current;
    private final Handler handler = new Handler();
    /**
     * Advances one block and wraps at the end: with 4 images and current 3, the next block is 0.
     * It reposts itself even when there are no images, so the loop runs until togglePlayback or
     * onDestroyView removes it.
     */
    private final Runnable nextBlock = new Runnable() {
        @Override
        public void run() {
            if (!images.isEmpty()) {
                showBlock((current + 1) % images.size());
            }
            handler.postDelayed(this, STEP_MILLIS);
        }
    };

    /**
     * The type goes into the arguments rather than a field, so it survives the fragment being
     * recreated.
     */
    public static ForecastDetailFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("forecast_type", type);
        ForecastDetailFragment fragment = new ForecastDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ForecastPresenter createViewModel() {
        return presenter;
    }

    @Override
    public int getBindingVariable() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.temp_map_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills presenter, so it has to come before the calls below that use it.
        getComponent().inject(this);
        type = getArguments().getInt("forecast_type");
        presenter.setData(this);
        presenter.setRepository(((WeGapApplication) getActivity().getApplication()).getApiService());
        presenter.refreshing.set(type == 103);
        // The title and the date link are set only when the host is ForecastActivity; in any other
        // host these steps are skipped.
        if (getActivity() instanceof ForecastActivity) {
            ((ForecastActivity) getActivity()).setTitle(getString(type == 103 ? R.string.temp_forecast_title : R.string.labelPrediction));
            // binds the presenter to the title bar's date and its date picker link
            ((ForecastActivity) getActivity()).initComponent();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MapView needs its onCreate forwarded before getMapAsync. The callback draws whatever
        // block is current, which covers a forecast that arrived before the map was ready.
        getBinding().mapView.onCreate(savedInstanceState);
        getBinding().mapView.getMapAsync(googleMap -> {
            map = googleMap;
            showBlock(current);
        });
        // Loads the presenter's current forecastDate; the result comes back through showForecast.
        presenter.loadForecast(presenter.forecastDate);
    }

    @Override
    public void onDestroyView() {
        // Stops the playback loop so that nextBlock no longer touches labels or the map after the
        // view is gone.
        handler.removeCallbacks(nextBlock);
        super.onDestroyView();
    }

    /**
     * Keeps the images of this fragment's type, lists their time blocks in the bottom bar and loads
     * their bitmaps.
     */
    @Override
    public void showForecast(List<ForecastResponse.ForecastGroup> list) {
        // With a null list or no matching group, images stays empty and the bar is cleared. If
        // several groups match, the last one wins.
        images = new ArrayList<>();
        if (list != null) {
            for (ForecastResponse.ForecastGroup group : list) {
                if ((type == 103 ? "temperature" : "rain").equals(group.getType()) && group.getImages() != null) {
                    images = group.getImages();
                }
            }
        }
        // Each Glide callback captures this new array. Comparing it with bitmaps later tells
        // whether the load still belongs to the list on screen.
        final Bitmap[] loaded = new Bitmap[images.size()];
        bitmaps = loaded;
        labels.clear();
        getBinding().bottomBar.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            // Copied to a final local so that the click listener and the Glide callback keep this
            // block's index.
            final int index = i;
            TextView label = new TextView(getContext());
            label.setText(CommonUtils.convertIsoTime(images.get(i).getBlock()));
            label.setPadding(24, 8, 24, 8);
            label.setOnClickListener(v -> showBlock(index));
            labels.add(label);
            getBinding().bottomBar.addView(label);
            Glide.with(this).load(images.get(i).getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    loaded[index] = resource;
                    // Redraws only if no newer showForecast has replaced the array and this block
                    // is the one on screen. Other bitmaps wait in the array until their block is
                    // selected.
                    if (loaded == bitmaps && index == current) {
                        showBlock(index);
                    }
                }
            });
        }
        // Starts at block 0 whether or not its bitmap has arrived; the overlay appears when that
        // load completes.
        showBlock(0);
    }

    /**
     * Marks the block's label and puts its image over the map once it is loaded.
     */
    private void showBlock(int index) {
        // current is updated even when the map is not ready, so the map callback can draw this
        // block later.
        current = index;
        for (int i = 0; i < labels.size(); i++) {
            labels.get(i).setBackgroundColor(i == index ? Color.LTGRAY : Color.TRANSPARENT);
        }
        if (map != null) {
            // Clearing first keeps at most one overlay on the map; while the block's bitmap is
            // missing, the map stays bare.
            map.clear();
            // The length check covers index 0 with an empty forecast, where bitmaps has no
            // entries.
            if (index < bitmaps.length && bitmaps[index] != null) {
                map.addGroundOverlay(new GroundOverlayOptions()
                        .image(BitmapDescriptorFactory.fromBitmap(bitmaps[index])).positionFromBounds(AREA));
            }
        }
    }

    /**
     * The play/pause button: starts or stops stepping through the blocks.
     */
    @Override
    public void togglePlayback() {
        // loading2 holds the playing state here: false becomes true and starts the loop, and true
        // becomes false and stops it.
        boolean playing = !presenter.loading2.get();
        presenter.loading2.set(playing);
        // Removing first keeps at most one nextBlock chain queued, however often the button is
        // pressed.
        handler.removeCallbacks(nextBlock);
        if (playing) {
            handler.postDelayed(nextBlock, STEP_MILLIS);
        }
    }

    /**
     * The date link in the title bar: picks another date, starting from the one shown.
     */
    @Override
    public void showDatePicker(String date) {
        // Opens the picker on the date shown, using the year, month and day of the parsed date;
        // the listener built from this fragment receives the user's choice.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(CommonUtils.parseDate(date));
        new DatePickerDialog(getContext(), ForecastDateListener.create(this), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * month is zero-based, as DatePicker gives it.
     */
    public void setDate(DatePicker view, int year, int month, int dayOfMonth) {
        // month + 1 turns DatePicker's zero-based month into the calendar month, so 2024, 4, 1
        // gives "2024-05-01". Locale.US keeps the digits ASCII whatever the default locale is.
        presenter.loadForecast(String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth));
    }
}
