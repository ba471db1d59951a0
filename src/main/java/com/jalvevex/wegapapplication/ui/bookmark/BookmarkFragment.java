/*
 * Shows the bookmarked pages and sends the user on to reading, searching, the module menu or
 * deleting a bookmark. onCreate injects the presenter and registers this fragment as the
 * presenter's view. onViewCreated prepares the list, and each onResume asks the presenter to load
 * bookmarks, which come back through showBookmarks and replace the adapter. A delete request
 * reaches confirmDelete, whose OK button calls presenter.removeBookmark, which ends in
 * removeBookmark here dropping the row. The same presenter is bound to the layout and to every
 * row.
 */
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

public class BookmarkFragment extends BaseFragment implements BookmarkView, OnItemClickListener {
    private RecyclerView recyclerView;
    /**
     * Package-private so BookmarkFragment_MembersInjector can assign it; null until injectView
     * runs.
     */
    BookmarkPresenter presenter;
    private BookmarkAdapter adapter;

    public static BookmarkFragment newInstance() {
        return new BookmarkFragment();
    }

    private void injectView() {
        UiComponent component = getComponent();
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setData, because only injection fills the presenter field; with no
        // component the field stays null.
        injectView();
        presenter.setData(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent call has already created and bound the view model through createViewModel;
        // the adapter is only set later, in showBookmarks.
        recyclerView = ((BookmarkFragmentBinding) getBinding()).bookmarkList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    @Override
    public void onItemClick(BaseModel item) {
        Log.d(getTag(), "onItemClick: " + item.toString());
        // The adapter is built from a List of Page, so every clicked item is a Page.
        Page page = (Page) item;
        // Passes the page's sub-module id, which the presenter uses to look up the SubModule
        // record.
        SubModule subModule = presenter.getBookmark(page.getSubModuleId());
        Intent intent = new Intent(getActivity(), ReaderActivity.class);
        // If ReaderActivity is already in the task, the activities above it are closed and it
        // receives this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_page_position", page.getPage());
        intent.putExtra("key_data_reading", subModule);
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
        intent.putExtra("module_color", Color.parseColor(subModule.getColor()));
        startActivity(intent);
    }

    @Override
    public void removeBookmark(Page page) {
        adapter.removeItem(page);
    }

    @Override
    public void showBookmarks(List<Page> pages) {
        // Puts the current reading page, when the data manager returns one, at the top with index
        // 2 so it uses the item_reading_contius layout; this changes the list passed in, so that
        // list must support add.
        int pageIndex = presenter.getDataManager().getPageIndex();
        Page page = presenter.getDataManager().getPage(pageIndex);
        if (page != null) {
            page.setIndex(2);
            pages.add(0, page);
        }
        // A new adapter on every load, so each onResume rebuilds all rows.
        adapter = new BookmarkAdapter(pages);
        adapter.setOnItemClickListener(this);
        adapter.setPresenter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading(boolean state) {
        if (state) {
            // getBaseActivity() is null when not attached to a BaseActivity.
            getBaseActivity().showLoading();
        } else {
            getBaseActivity().hideLoading();
        }
    }

    @Override
    public BaseViewModel createViewModel() {
        return getPresenter();
    }

    // binding variable id of the presenter
    @Override
    public int getBindingVariable() {
        // The same id that BookmarkViewHolder.bind uses for the presenter, so the layout and the
        // rows share one variable.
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
        final Intent intent = new Intent(getActivity(), ModuleActivity.class);
        intent.putExtra("key_type_module", MenuTypes.MenuType.MENU);
        startActivity(intent);
    }

    @Override
    public void onSearchClick() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @Override
    public void confirmDelete(final Page page) {
        final DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // One listener serves both buttons: only OK removes the bookmark, and the dialog
                // is dismissed either way.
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
        new android.support.v7.app.AlertDialog.Builder(getContext()).setTitle(R.string.alert_title)
                .setMessage(R.string.alert_msg_delete_bookmark)
                .setPositiveButton(R.string.alert_OK_text, dialogClickListener)
                .setNegativeButton(R.string.alert_Cancel_text, dialogClickListener).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(getClass().getSimpleName(), "onResume: ");
        // Runs each time the fragment comes back to the front, so changes made in the reader show
        // up here.
        presenter.loadBookmarks();
    }
}
