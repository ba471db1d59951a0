/*
 * Keeps activity_forecast in step with a forecast presenter and a forecast activity. Setters and
 * observable-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings() then
 * takes and clears those bits under the object lock and updates only the views whose bits were
 * set. Each pass re-registers the observable fields it reads, so later changes to them come back
 * through onFieldChange.
 */
package com.jalvevex.wegapapplication.databinding;

import com.jalvevex.wegapapplication.R;

/**
 * Binds activity_forecast. Title and subtitle text come from presenter.currentDate and
 * presenter.dayMonth, and visibility comes from activity.forecastOptionVisible. A click on
 * forecastLink calls presenter.showDatePicker().
 */
public class ActivityForecastBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views that have ids but no binding expressions, with their slots in the array that
     * mapBindings fills; slots 0 to 2 hold the root and the two bound text views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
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
     * The -1 start is replaced by invalidateAll() in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityForecastBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 3 matches the three observed fields that onFieldChange routes, local ids 0 to
        // 2.
        super(bindingComponent, root, 3);
        // Six slots, 0 to 5: root at 0, forecastTitle at 1, forecastLink at 2, then the three
        // id-mapped views at 3 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.containerForecast = (android.widget.LinearLayout) bindings[5];
        this.icBack = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleForecast = (android.widget.TextView) bindings[4];
        this.forecastLink = (android.widget.TextView) bindings[2];
        this.forecastLink.setTag(null);
        this.forecastTitle = (android.widget.TextView) bindings[1];
        this.forecastTitle.setTag(null);
        // Attaches this binding to the root view, so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static ActivityForecastBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, or none, throws RuntimeException
        // before anything is bound.
        if (!"layout/activity_forecast_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForecastBinding(bindingComponent, view);
    }

    /**
     * Field id 0 means the whole observable changed. It marks the title bit and returns true so
     * the base class schedules a rebind; any other id is ignored.
     */
    private boolean onChangePresenterTitle(android.databinding.ObservableField<String> presenterTitle, int fieldId) {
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

    /**
     * Same rule as onChangePresenterTitle, for the subtitle bit 0x2.
     */
    private boolean onChangePresenterSubtitle(android.databinding.ObservableField<String> presenterSubtitle, int fieldId) {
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

    /**
     * Same rule as onChangePresenterTitle, for the visibility bit 0x4.
     */
    private boolean onChangeActivityVisible(android.databinding.ObservableField<Boolean> activityVisible, int fieldId) {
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
     * A click while no presenter is set is dropped. The view argument is not used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.jalvevex.wegapapplication.ui.forecast.map.ForecastPresenter presenter = this.presenter;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.showDatePicker();
        }
    }

    /**
     * Setting 0x8 makes the next executeBindings() read activity.visible again and recompute the visibility of
     * both text views.
     */
    public void setActivity(com.jalvevex.wegapapplication.ui.forecast.ForecastActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // 7 is the same id setVariable routes to setActivity.
        notifyPropertyChanged(7);
        // requestRebind schedules executeBindings() rather than running it now, so several setter
        // calls in a row are applied in one pass.
        super.requestRebind();
    }

    /**
     * Setting 0x10 makes the next pass re-read currentDate and dayMonth, because 0x10 is in both
     * the 0x31 and 0x32 masks; for example, 0x10 & 0x31 = 0x10.
     */
    public void setPresenter(com.jalvevex.wegapapplication.ui.forecast.map.ForecastPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Returns false for ids it does not know, so the caller can tell the variable is not part of
     * this layout. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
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
     * Local field ids 0, 1 and 2 are the same ids executeBindings() passes with presenter.title,
     * presenter.subtitle and activity.visible.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangePresenterTitle((android.databinding.ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onChangePresenterSubtitle((android.databinding.ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeActivityVisible((android.databinding.ObservableField<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock. Changes that arrive during the pass set new
     * bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activity
        com.jalvevex.wegapapplication.ui.forecast.ForecastActivity activity = this.activity;
        // presenter.title
        android.databinding.ObservableField<String> presenterTitle = null;
        // presenter.title.get()
        java.lang.String presenterTitleGet = null;
        // presenter
        com.jalvevex.wegapapplication.ui.forecast.map.ForecastPresenter presenter = this.presenter;
        // presenter.subtitle
        android.databinding.ObservableField<String> presenterSubtitle = null;
        // presenter.subtitle.get()
        java.lang.String presenterSubtitleGet = null;
        // activity.visible
        android.databinding.ObservableField<Boolean> activityVisible = null;
        // activity.visible.get()
        java.lang.Boolean activityVisibleJavaLangObjectBooleanGet = null;
        // activity.visible.get()
        boolean activityVisibleGet = false;
        // activity.visible.get() ? View.VISIBLE : View.INVISIBLE
        int activityVisibleJavaLangObjectBooleanGetViewVISIBLEViewINVISIBLE = 0;


        // 0x3f covers every bit that the setters, the field callbacks and invalidateAll() can set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the title field (0x1), presenter (0x10) and initial pass (0x20). Example: a
            // title change alone gives 0x1, and 0x1 & 0x31 is nonzero, so the title is read again.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (presenter != null) {
                        // read presenter.currentDate
                        presenterTitle = presenter.currentDate;
                    }
                    // Registers the field under local id 0 and replaces any earlier one. With a
                    // null presenter it registers null, which drops the old listener, and the
                    // title becomes null.
                    updateRegistration(0, presenterTitle);


                if (presenterTitle != null) {
                    // read presenter.title.get()
                    presenterTitleGet = presenterTitle.get();
                }
            }
            // 0x32 is the subtitle field (0x2), presenter (0x10) and initial pass (0x20).
            if ((dirtyFlags & 0x32L) != 0) {

                    if (presenter != null) {
                        // read presenter.dayMonth
                        presenterSubtitle = presenter.dayMonth;
                    }
                    // Local id 1, the same id onFieldChange maps to the subtitle handler.
                    updateRegistration(1, presenterSubtitle);


                if (presenterSubtitle != null) {
                    // read presenter.subtitle.get()
                    presenterSubtitleGet = presenterSubtitle.get();
                }
            }
            // 0x2c is the visible field (0x4), activity (0x8) and initial pass (0x20); presenter
            // changes do not reach this branch.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (activity != null) {
                        // read activity.forecastOptionVisible
                        activityVisible = activity.forecastOptionVisible;
                    }
                    // Local id 2, the same id onFieldChange maps to the visibility handler.
                    updateRegistration(2, activityVisible);


                if (activityVisible != null) {
                    // read activity.visible.get()
                    activityVisibleJavaLangObjectBooleanGet = activityVisible.get();
                }


                // safeUnbox turns a missing activity, a missing field or a null value into false,
                // so each of those cases hides both views.
                activityVisibleGet = android.databinding.DynamicUtil.safeUnbox(activityVisibleJavaLangObjectBooleanGet);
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
        // Hidden views use INVISIBLE, not GONE, so they still take up their layout space.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.forecastLink.setVisibility(activityVisibleJavaLangObjectBooleanGetViewVISIBLEViewINVISIBLE);
            this.forecastTitle.setVisibility(activityVisibleJavaLangObjectBooleanGetViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // forecastLink shows the subtitle read from dayMonth, while forecastTitle shows the
            // title read from currentDate.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.forecastLink, presenterSubtitleGet);
        }
        // 0x20 is only set by invalidateAll(), so the listener is attached once. Replacing presenter needs no
        // re-attach, because the click reads this.presenter when it happens.
        if ((dirtyFlags & 0x20L) != 0) {

            this.forecastLink.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.forecastTitle, presenterTitleGet);
        }
    }

    /**
     * True while any bit is set, which includes the time between construction and the first
     * executeBindings() pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs 0x20. Since 0x20 is in every mask of executeBindings(), the next pass refreshes
     * all bindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
