/*
 * Loads, displays, caches and bookmarks the pages of one SubModule, reporting to its ReaderView
 * through getData(). loadModulePages turns the module's inclusive page range into a start and
 * count. loadPages then reads from the database through LoadPagesTask when the range is stored, or
 * else asks ApiService through RxJava. A server result with status 0 is shown and then saved by
 * SavePagesTask, tagged with the module's id and name. setModule and setRemoteRepository must be
 * called before loading.
 */
package com.jalvevex.wegapapplication.ui.reader;

import android.databinding.ObservableField;
import android.os.AsyncTask;
import android.util.Log;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.data.api.ApiService;
import com.jalvevex.wegapapplication.data.remote.model.Page;
import com.jalvevex.wegapapplication.data.remote.model.SubModule;
import com.jalvevex.wegapapplication.data.remote.response.PagesResponse;
import com.jalvevex.wegapapplication.share.adapter.Adapter;
import com.jalvevex.wegapapplication.ui.reader.page.PathCallback;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;

import java.util.List;

public class ReaderPresenter extends BaseViewModel<ReaderView> implements PathCallback {
  /**
   * Starts false; ReaderActivity sets it on each page change and setBookmark on each toggle.
   */
  public ObservableField<Boolean> bookmarked = new ObservableField<>();
  private int currentPage;
  private ApiService remoteRepository;
  private SubModule module;

  public ReaderPresenter(DataManager dataManager, Adapter configurator) {
    super(dataManager, configurator);
    bookmarked.set(false);
  }

  void onPagesLoaded(PagesResponse response) throws Exception {
    getData().setLoading(false);
    // Loading is turned off first whatever the outcome; only status 0 counts as success, any other
    // status shows the load error.
    if (response.getStatus() != 0) {
      getData().showLoadError();
    } else {
      getData().showPages(response.getData());
      // Saving runs off the main thread after the pages are already on screen.
      new SavePagesTask().execute(response);
    }
  }

  void onPagesLoadError(Throwable throwable) throws Exception {
    Log.d(tag, "loadPages: " + throwable.getMessage());
    getData().showLoadError();
    getData().setLoading(false);
  }

  private void loadPagesFromServer(int pageStart, int pageCount) {
    remoteRepository.getPages(getData().getLanguage(), pageStart, pageCount)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(OnLoadSuccessListener.create(this), OnLoadErrorListener.create(this));
    // The request runs on the io scheduler and its result is posted to the main thread, so this
    // setLoading(true) runs before either callback turns loading off.
    getData().setLoading(true);
  }

  public void setCurrentPage(int currentPage) {
    this.currentPage = currentPage;
  }

  public void loadPages(int pageStart, int pageCount) {
    // pageEnd is inclusive: start 20 with count 5 gives 24.
    int pageEnd = pageStart + pageCount - 1;
    boolean existInDb = getDataManager().hasPagesInRange(pageStart, pageEnd);
    if(existInDb) {
      Log.d(tag, "loadPages: start load page from DB");
      new LoadPagesTask().execute(pageStart, pageEnd);
    } else {
      Log.d(tag, "loadPages: start load page from Server");
      loadPagesFromServer(pageStart, pageCount);
    }
  }

  public void setRemoteRepository(ApiService remoteRepository) {
    this.remoteRepository = remoteRepository;
  }

  public void setModule(SubModule module) {
    this.module = module;
  }

  class LoadPagesTask extends AsyncTask<Integer, Void, List<Page>> {
    private int pageStart, pageEnd;

    @Override protected void onPreExecute() {
      super.onPreExecute();
      getData().setLoading(true);
    }

    @Override protected List<Page> doInBackground(Integer... params) {
      // The bounds are kept in fields so onPostExecute can rebuild the page count for the server
      // fallback.
      pageStart = params[0];
      pageEnd = params[1];
      return getDataManager().getPagesInRange(pageStart, pageEnd);
    }

    @Override protected void onPostExecute(List<Page> pages) {
      Log.d(tag, "onPostExecute: load page DB Finished.");
      // A null or empty local result falls back to the server, whose answer turns the indicator
      // off. The count is rebuilt from the inclusive range: 20..24 gives 5.
      if (pages == null || pages.isEmpty()){
        Log.d(tag, "onPostExecute: Load page from DB failed");
        Log.d(tag, "onPostExecute: Load page from server again");
        int pageCount = pageEnd - pageStart + 1;
        loadPagesFromServer(pageStart, pageCount);
      } else {
        getData().showPages(pages);
        getData().setLoading(false);
      }
    }
  }

  class SavePagesTask extends AsyncTask<PagesResponse, Void, Void> {
    @Override protected Void doInBackground(PagesResponse... responses) {
      Log.d(tag, "doInBackground: save page into db");
      // Each fetched page is stamped with the current module's id and name before being stored, so
      // module must be set by then.
      for(Page page : responses[0].getData()) {
        page.setSubModuleId(module.getId());
        page.setTitle(module.getName());
      }

      getDataManager().savePages(responses[0].getData());
      return null;
    }
  }

  @Override public void onPath(String url) {
    Log.d(tag, "onClick: url = " + url);
    getData().showPhotoDialog(url);
  }

  public void setBookmark(boolean state) {
    Log.d(tag, "setBookmark: " + state);
    // The current page comes from the view's pager; its flag is changed, written back through the
    // DataManager, then mirrored into bookmarked and the view.
    Page page = getData().setupBinding();
    page.setFlagged(state);
    getDataManager().updatePage(page);
    bookmarked.set(state);
    getData().setBookmarkState(state);
  }

  public int getCurrentPage() {
    return currentPage;
  }

  public String getModuleName() {
    // Returns an empty string until setModule gives a non-null module.
    return (module != null) ? module.getName() : "";
  }

  public void loadModulePages() {
    // Inclusive range: a module from page 20 to 24 gives count 5, so loadPages(20, 5) covers 20
    // through 24.
    int pageCount = module.getEndPage() - module.getStartPage() + 1;
    loadPages(module.getStartPage(), pageCount);
  }

  public void close() {
    getData().close();
  }

  public void openMenu() {
    getData().openMenu();
  }

  public void openHome() {
    getData().openHome();
  }

  public void openSearch() {
    getData().openSearch();
  }
}
