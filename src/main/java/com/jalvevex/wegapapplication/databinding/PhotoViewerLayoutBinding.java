/*
 * Binds the photo viewer layout, which has a root LinearLayout, a PhotoView and a share button, to
 * one String variable that is handed to ViewBinder.loadImage for the PhotoView. setData marks
 * dirty bit 0x1 and requests a rebind; invalidateAll marks 0x2. executeBindings takes a snapshot
 * of the flags and clears them under the instance lock, then reloads the image when either bit is
 * set. Because the constructor ends with invalidateAll, the first pass loads the image even if
 * setData was never called.
 */
package com.jalvevex.wegapapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.share.ViewBinder;
import uk.co.senab.photoview.PhotoView;

public class PhotoViewerLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the share button's id to slot 2 so mapBindings puts it in the bindings array even
     * though no expression uses it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnShare, 2);
    }
    // views
    private final LinearLayout rootLayout;
    public final Button btnShare;
    public final PhotoView photoView;
    // variables
    private String mData;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;

    public PhotoViewerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns three views indexed by slot: 0 is the root layout, 1 the photo view and 2 the
        // share button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnShare = (Button) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared only on views located through binding tags; btnShare is found by id,
        // and its tag is left as it is.
        this.rootLayout.setTag(null);
        this.photoView = (PhotoView) bindings[1];
        this.photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 6 is the data string; a value that is not a String fails the cast with
            // ClassCastException, and any other id returns false so the caller knows this binding
            // has no such variable.
            case 6 :
                setData((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written outside the lock and only the flag update is synchronized;
     * requestRebind then schedules executeBindings.
     */
    public void setData(String Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String data = mData;

        // Mask 0x3 covers the data bit 0x1 and the invalidate bit 0x2; after the constructor the
        // flags are 0x2, so 0x2 & 0x3 = 2 and loadImage runs, possibly with a null mData.
        if ((dirtyFlags & 0x3L) != 0) {

                ViewBinder.loadImage(this.photoView, data);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending data bit with the
                // full-invalidation bit, which still satisfies the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public static PhotoViewerLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's tag string is accepted; anything else throws,
        // with the actual tag in the message.
        if (!"layout/photo_viewer_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoViewerLayoutBinding(bindingComponent, view);
    }
}
