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
     * Stores the page under "key_page_model", the same key onViewCreated reads back. Page must
     * be Serializable for putSerializable to accept it.
     */
    public static PageFragment newInstance(Page data){
        Bundle args = new Bundle();
        args.putSerializable("key_page_model", data);
        PageFragment f = new PageFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageModel = (Page) getArguments().getSerializable("key_page_model");
        ((PageFragmentBinding) getBinding()).setPage(pageModel);
        // When the page shown is set up, its page number becomes the last-read page; offscreen
        // neighbours, set up along with it, leave the stored page alone.
        if (getUserVisibleHint())
            getReaderViewModel().getDataManager().setPageIndex(pageModel.getPage());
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
        return ((ReaderActivity)getActivity()).getPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on pageModel having been assigned in onViewCreated. Until then this line
        // dereferences null. Only the page shown sets the bookmark flag.
        if (getUserVisibleHint())
            getReaderViewModel().bookmarked.set(pageModel.isFlagged());
    }
}
