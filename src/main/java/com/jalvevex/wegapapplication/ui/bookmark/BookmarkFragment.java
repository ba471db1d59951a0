package com.jalvevex.wegapapplication.ui.bookmark;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.BaseModel;
import com.jalvevex.wegapapplication.data.remote.model.Page;
import com.jalvevex.wegapapplication.data.remote.model.SubModule;
import com.jalvevex.wegapapplication.databinding.BookmarkFragmentBinding;
import com.jalvevex.wegapapplication.di.UiComponent;
import com.jalvevex.wegapapplication.share.MenuTypes;
import com.jalvevex.wegapapplication.ui.gap_module.ModuleActivity;
import com.jalvevex.wegapapplication.ui.reader.ReaderActivity;
import com.jalvevex.wegapapplication.ui.search.SearchActivity;
import com.jalvevex.wegapapplication.ui.search2.BaseFragment;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;

import java.util.List;

/**
 * Lists bookmarked pages with the last-read page on top, and opens the reader when a row is
 * clicked.
 */
public class BookmarkFragment extends BaseFragment implements BookmarkView, OnItemClickListener {
    private RecyclerView recyclerView;
    BookmarkPresenter presenter;
    private BookmarkAdapter adapter;

    public static BookmarkFragment newInstance() {
        return new BookmarkFragment();
    }

    private void injectView() {
        UiComponent component = getComponent();
        if (component != null) {
            // component is null unless the fragment sits in a BaseActivity; presenter then stays
            // unset.
            component.inject(this);
        }
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // presenter must be injected before createViewModel runs, since that returns this field as
        // the view model.
        injectView();
        presenter.setData(this);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // The cast relies on bookmark_fagment generating BookmarkFragmentBinding.
        recyclerView = ((BookmarkFragmentBinding) getBinding()).bookmarkList;
        // The adapter is set later by showBookmarks; until then the list is empty.
        recyclerView.setLayoutManager(new LinearLayoutManager(m()));
    }


    @Override
    public void onItemClick(BaseModel item) {
        Log.d(k(), "onItemClick: " + item.toString());
        // The cast holds because BookmarkAdapter holds only Page items.
        Page page = (Page) item;
        SubModule subModule = presenter.getBookmark(page.getCount());
        Intent intent = new Intent(n(), ReaderActivity.class);
        // If a ReaderActivity is already in the task, the activities above it are closed instead
        // of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_page_position", page.getPage());
        intent.putExtra("key_data_reading", subModule);
        // parseColor throws IllegalArgumentException for a color string it cannot parse.
        intent.putExtra("module_color", Color.parseColor(subModule.getColor()));
        a(intent);
    }

    @Override
    public void removeBookmark(Page page) {
        // Requires showBookmarks to have created the adapter.
        adapter.removeItem(page);
    }

    @Override
    public void showBookmarks(List<Page> pages) {
        // The last-read page is prepended with index 2, so the adapter gives it the
        // item_reading_contius layout.
        int pageIndex = presenter.getDataManager().getLastReadPageId();
        Page page = presenter.getDataManager().getPage(pageIndex);
        if (page != null) {
            page.setIndex(2);
            // pages must be a mutable list for this insertion.
            pages.add(0, page);
        }
        // Every call builds a new adapter that replaces the previous one.
        adapter = new BookmarkAdapter(pages);
        adapter.setOnItemClickListener(this);
        adapter.setPresenter(presenter);
        // The listener and presenter are set before attaching, so the first bind already has them.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading(boolean state) {
        if (state) {
            // getActivity() is null when not attached to a BaseActivity.
            getActivity().showLoading();
        } else {
            getActivity().hideLoading();
        }
    }

    @Override
    public BaseViewModel createViewModel() {
        return getPresenter();
    }

    // binding variable id of the presenter
    @Override
    public int getBindingVariable() {
        // The same id BookmarkViewHolder.bind uses for the presenter.
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookmark_fagment;
    }

    public BookmarkPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onMenuClick() {
        final Intent intent = new Intent(n(), ModuleActivity.class);
        intent.putExtra("key_type_module", MenuTypes.MenuType.MENU);
        a(intent);
    }

    @Override
    public void onSearchClick() {
        a(new Intent(n(), SearchActivity.class));
    }

    @Override
    public void confirmDelete(final Page page) {
        final DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // One listener serves both buttons; only BUTTON_POSITIVE removes the bookmark, and
                // any button dismisses the dialog.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        presenter.removeBookmark(page);
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        };
        new android.support.v7.app.b_2.a_2(m()).a(R.string.alert_title)
                .b(R.string.alert_msg_delete_bookmark)
                .a(R.string.alert_OK_text, dialogClickListener)
                .b(R.string.alert_Cancel_text, dialogClickListener).c();
    }

    @Override
    public void x() {
        super.x();
        Log.d(getClass().getSimpleName(), "onResume: ");
        // Reloads on every call, so each run rebuilds the list through showBookmarks.
        presenter.loadBookmarks();
    }
}
