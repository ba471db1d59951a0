package com.jalvevex.wegapapplication.ui.reader.page;

import android.os.Bundle;
import android.view.View;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.Page;
import com.jalvevex.wegapapplication.databinding.PageFragmentBinding;
import com.jalvevex.wegapapplication.ui.reader.ReaderActivity;
import com.jalvevex.wegapapplication.ui.reader.ReaderPresenter;
import com.jalvevex.wegapapplication.ui.search2.BaseFragment;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;

/**
 * Shows one Page. The Page arrives serialized in the arguments, and the view model is the
 * presenter owned by the hosting ReaderActivity.
 */
public class PageFragment extends BaseFragment {

    private Page pageModel;

    /**
     * Stores the page under "key_page_model", the same key a(View, Bundle) reads back. Page must
     * be Serializable for putSerializable to accept it.
     */
    public static PageFragment newInstance(Page data){
        Bundle args = new Bundle();
        args.putSerializable("key_page_model", data);
        PageFragment f = new PageFragment();
        f.g(args);
        return f;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        pageModel = (Page) l().getSerializable("key_page_model");
        ((PageFragmentBinding) getBinding()).setPage(pageModel);
        // Each time this view is set up, its page number becomes the reader's current page.
        getReaderViewModel().getComponent().setCurrentPage(pageModel.getPage());
    }

    @Override
    public BaseViewModel createViewModel() {
        // All pages share the activity's presenter rather than each holding its own view model.
        return getReaderViewModel();
    }

    @Override
    public int getBindingVariable() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_fragment;
    }

    public ReaderPresenter getReaderViewModel() {
        // Throws ClassCastException if this fragment is hosted by anything other than
        // ReaderActivity.
        return ((ReaderActivity)n()).getPresenter();
    }

    @Override
    public void x() {
        super.x();
        // Relies on pageModel having been assigned in a(View, Bundle). Until then this line
        // dereferences null.
        getReaderViewModel().bookmarked.a(pageModel.isFlagged());
    }
}
