/*
 * onCreate reads a MenuType from the extra "key_type_module" and, only on first creation, adds the
 * matching fragment to moduleContainer. MENU adds a GapModuleFragment. SUBMENU copies the Module
 * from "sub_module_list" into a bundle for SubModuleFragment. The activity has no view model and
 * no views of its own.
 */
package com.jalvevex.wegapapplication.ui.gap_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.Module;
import com.jalvevex.wegapapplication.share.MenuTypes.MenuType;
import com.jalvevex.wegapapplication.ui.search2.BaseActivity;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.ui.submodule.SubModuleFragment;

/**
 * Hosts either the module menu or a sub module list, chosen by the launching intent.
 */
public class ModuleActivity extends BaseActivity {

    /**
     * Log tag, taken from the simple class name.
     */
    private final String tag = getClass().getSimpleName();

    private void showModule(MenuType type) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        switch (type) {
            case MENU: {
                // Show Gap Module List
                GapModuleFragment mainFragment = GapModuleFragment.newInstance();
                transaction.add(R.id.moduleContainer, mainFragment, mainFragment.getTag());
                transaction.commit();
            }
            break;
            case SUBMENU: {

                Intent intent = getIntent();
                if (intent != null) {
                    // The module is read back and placed in a new bundle under the same key for
                    // SubModuleFragment.newInstance.
                    Module moduleList = (Module) intent.getSerializableExtra("sub_module_list");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("sub_module_list", moduleList);

                    // Show Gap Page List
                    SubModuleFragment subModuleFragment = SubModuleFragment.newInstance(bundle);
                    transaction.add(R.id.moduleContainer, subModuleFragment, subModuleFragment.getTag());
                    transaction.commit();
                } else {
                    // Without an intent, no fragment is added and the container stays empty.
                    Log.e(tag, "addMainFragment: NULL SUBMODULE");
                }
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // MENU is used only when there is no intent. Otherwise the value stored under
        // key_type_module is used.
        MenuType launchType = MenuType.MENU;
        Intent intent = getIntent();
        if (intent != null) {
            launchType = (MenuType) intent.getSerializableExtra("key_type_module");
        }

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null)
            showModule(launchType);
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_module;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }
}
