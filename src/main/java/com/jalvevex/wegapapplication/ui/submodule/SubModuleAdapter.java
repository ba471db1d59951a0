/*
 * List adapter over SubModule items that inflates item_sub_menu for every row, whatever its
 * position; holding the list is left to BaseAdapter.
 */
package com.jalvevex.wegapapplication.ui.submodule;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.SubModule;
import com.jalvevex.wegapapplication.ui.search2.BaseAdapter;

import java.util.List;

public class SubModuleAdapter extends BaseAdapter<SubModule> {
    public SubModuleAdapter(List<SubModule> datas) {
        super(datas);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_sub_menu;
    }
}
