package com.jalvevex.wegapapplication.databinding;

import com.jalvevex.wegapapplication.R;

/**
 * Binds activity_forecast. Title and subtitle text come from presenter, and visibility comes from
 * activity.visible. A click on forecastLink calls presenter.reloadForecast().
 */
public class ActivityForecastBinding extends android.a.n implements android.a.b.a.a_2.a_3 {

    private static final android.a.n.b_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no bound expressions. The value is their slot in the 6-slot
        // bindings array; slots 0 to 2 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icBack, 3);
        sViewsWithIds.put(R.id.titleForecast, 4);
        sViewsWithIds.put(R.id.containerForecast, 5);
    }
    // views
    public final android.widget.LinearLayout containerForecast;
    public final android.widget.ImageView icBack;
    public final android.widget.TextView titleForecast;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView forecastLink;
    public final android.widget.TextView forecastTitle;
    // variables
    private com.jalvevex.wegapapplication.ui.forecast.ForecastActivity activity;
    private com.jalvevex.wegapapplication.ui.forecast.map.ForecastPresenter presenter;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 title, 0x2 subtitle, 0x4 visible, 0x8 activity, 0x10 presenter, 0x20 initial pass.
     * The -1 start is replaced by j() in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityForecastBinding(android.a.d_2 bindingComponent, android.view.View root) {
        // The 3 matches the three observed fields that a(int, Object, int) routes, local ids 0 to
        // 2.
        super(bindingComponent, root, 3);
        // The slot indices read below must match sViewsWithIds and the tagged views of the layout.
        final Object[] bindings = a(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.containerForecast = (android.widget.LinearLayout) bindings[5];
        this.icBack = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleForecast = (android.widget.TextView) bindings[4];
        this.forecastLink = (android.widget.TextView) bindings[2];
        this.forecastLink.setTag(null);
        this.forecastTitle = (android.widget.TextView) bindings[1];
        this.forecastTitle.setTag(null);
        a(root);
        // listeners
        mCallback1 = new android.a.b.a.a_2(this, 1);
        j();
    }

    public static ActivityForecastBinding bind(android.view.View view, android.a.d_2 bindingComponent) {
        // Only a view whose tag is exactly this string can be bound. Any other tag, including
        // null, throws.
        if (!"layout/activity_forecast_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForecastBinding(bindingComponent, view);
    }

    /**
     * Only field id 0 marks the title dirty. Any other id is ignored and reports false.
     */
    private boolean onChangePresenterTitle(android.a.i<String> presenterTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenterSubtitle(android.a.i<String> presenterSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeActivityVisible(android.a.i<Boolean> activityVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Click handler with a single listener (source id 1), so sourceId is not checked. presenter is
     * copied to a local so it cannot turn null between the check and the call. Nothing happens
     * while presenter is null.
     */
    @Override
    public final void a(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.jalvevex.wegapapplication.ui.forecast.map.ForecastPresenter presenter = this.presenter;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.reloadForecast();
        }
    }

    /**
     * Setting 0x8 makes the next c() read activity.visible again and recompute the visibility of
     * both text views.
     */
    public void setActivity(com.jalvevex.wegapapplication.ui.forecast.ForecastActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        a(7);
        super.f();
    }

    public void setPresenter(com.jalvevex.wegapapplication.ui.forecast.map.ForecastPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        a(8);
        super.f();
    }

    /**
     * Variable id 7 is the activity and 8 is the presenter. Any other id returns false, and a
     * value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setActivity((com.jalvevex.wegapapplication.ui.forecast.ForecastActivity) variable);
        } else if (8 == variableId) {
            setPresenter((com.jalvevex.wegapapplication.ui.forecast.map.ForecastPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Local field ids 0, 1 and 2 are the same ids c() passes with presenter.title,
     * presenter.subtitle and activity.visible.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangePresenterTitle((android.a.i<String>) object, fieldId);
            }
            case 1: {
                return onChangePresenterSubtitle((android.a.i<String>) object, fieldId);
            }
            case 2: {
                return onChangeActivityVisible((android.a.i<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void c() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass marks the binding dirty again rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activity
        com.jalvevex.wegapapplication.ui.forecast.ForecastActivity activity = this.activity;
        // presenter.title
        android.a.i<String> presenterTitle = null;
        // presenter.title.get()
        java.lang.String presenterTitleGet = null;
        // presenter
        com.jalvevex.wegapapplication.ui.forecast.map.ForecastPresenter presenter = this.presenter;
        // presenter.subtitle
        android.a.i<String> presenterSubtitle = null;
        // presenter.subtitle.get()
        java.lang.String presenterSubtitleGet = null;
        // activity.visible
        android.a.i<Boolean> activityVisible = null;
        // activity.visible.get()
        java.lang.Boolean activityVisibleJavaLangObjectBooleanGet = null;
        // activity.visible.get()
        boolean activityVisibleGet = false;
        // activity.visible.get() ? View.VISIBLE : View.INVISIBLE
        int activityVisibleJavaLangObjectBooleanGetViewVISIBLEViewINVISIBLE = 0;


        // 0x3f covers every input bit, 0x1 to 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 = title 0x1 + presenter 0x10 + initial 0x20. Any of these means the title text
            // must be recomputed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (presenter != null) {
                        // read presenter.title
                        presenterTitle = presenter.title;
                    }
                    // Called even when presenterTitle is null, with slot 0 matching
                    // onChangePresenterTitle.
                    a(0, presenterTitle);


                if (presenterTitle != null) {
                    // read presenter.title.get()
                    presenterTitleGet = presenterTitle.b();
                }
            }
            // 0x32 = subtitle 0x2 + presenter 0x10 + initial 0x20.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (presenter != null) {
                        // read presenter.subtitle
                        presenterSubtitle = presenter.subtitle;
                    }
                    a(1, presenterSubtitle);


                if (presenterSubtitle != null) {
                    // read presenter.subtitle.get()
                    presenterSubtitleGet = presenterSubtitle.b();
                }
            }
            // 0x2c = visible 0x4 + activity 0x8 + initial 0x20.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (activity != null) {
                        // read activity.visible
                        activityVisible = activity.visible;
                    }
                    a(2, activityVisible);


                // With no activity, or no visible field, the boolean below is derived from a null
                // Boolean.
                if (activityVisible != null) {
                    // read activity.visible.get()
                    activityVisibleJavaLangObjectBooleanGet = activityVisible.b();
                }


                activityVisibleGet = android.a.f.a(activityVisibleJavaLangObjectBooleanGet);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(activityVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read activity.visible.get() ? View.VISIBLE : View.INVISIBLE
                    activityVisibleJavaLangObjectBooleanGetViewVISIBLEViewINVISIBLE = ((activityVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Both text views always share one visibility value: VISIBLE or INVISIBLE, never GONE.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.forecastLink.setVisibility(activityVisibleJavaLangObjectBooleanGetViewVISIBLEViewINVISIBLE);
            this.forecastTitle.setVisibility(activityVisibleJavaLangObjectBooleanGetViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.a.a.d_2.a(this.forecastLink, presenterSubtitleGet);
        }
        // 0x20 is only set by j(), so the listener is attached once. Replacing presenter needs no
        // re-attach, because the click reads this.presenter when it happens.
        if ((dirtyFlags & 0x20L) != 0) {

            this.forecastLink.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.a.a.d_2.a(this.forecastTitle, presenterTitleGet);
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs 0x20. Since 0x20 is in every mask of c(), the next pass refreshes
     * all bindings.
     */
    public void j() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        f();
    }
}
