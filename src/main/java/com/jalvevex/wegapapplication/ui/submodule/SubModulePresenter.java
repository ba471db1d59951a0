/*
 * Holds the module behind the sub-module screen and configures its toolbar: the title follows the
 * module's name, the search slot shows a back icon that closes the screen, and the menu slot
 * ignores clicks. setModule must run before getModuleColor.
 */
package com.jalvevex.wegapapplication.ui.submodule;

import android.databinding.ObservableField;
import android.graphics.Color;

import com.jalvevex.wegapapplication.BR;
import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.data.remote.model.Module;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.ui.search2.ToolbarConfig;
import com.jalvevex.wegapapplication.share.adapter.Adapter;

public class SubModulePresenter extends BaseViewModel<SubModuleView> implements ToolbarConfig {
    private Module module;
    public ObservableField<String> title = new ObservableField<>();

    public SubModulePresenter(DataManager componentRepository, Adapter appDataRepository) {
        super(componentRepository, appDataRepository);
    }

    public void setModule(Module module){
        this.module = module;
        this.title.set(module.getName());
        this.title.notifyPropertyChanged(BR._all);
    }

    @Override
    public void onSearchClick() {
        this.getData().closeScreen();
    }

    @Override
    public void onMenuClick() {

    }

    @Override
    public int getSearchIcon() {
        return R.drawable.ic_back;
    }

    @Override
    public int getMenuIcon() {
        return 0;
    }

    @Override
    public ObservableField<String> getTitle() {
        return title;
    }

    public int getModuleColor(){
        // Color.parseColor turns a string such as "#FF0000" into 0xFFFF0000 and throws
        // IllegalArgumentException for one it cannot parse.
        return Color.parseColor(module.getColor());
    }
}
