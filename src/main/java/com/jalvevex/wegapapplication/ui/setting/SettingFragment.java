/*
 * Runs the settings screen, with one spinner for the handbook font size and one for the app
 * language. The injected SettingPresenter gets this fragment as its view through setData and calls
 * back into it for the title, app version, language index and contact action. Changing the
 * language stores the new locale, drops the cached module list and recreates the host activity.
 * onCreate must call inject before setData, because inject is what fills the presenter field.
 */
package com.jalvevex.wegapapplication.ui.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.databinding.SettingFragmentBinding;
import com.jalvevex.wegapapplication.di.UiComponent;
import com.jalvevex.wegapapplication.share.DataCache;
import com.jalvevex.wegapapplication.share.LocaleHelper;
import com.jalvevex.wegapapplication.ui.home.HomeActivity;
import com.jalvevex.wegapapplication.ui.search2.BaseFragment;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;

public class SettingFragment extends BaseFragment<SettingFragmentBinding, SettingPresenter> implements SettingView {

    private static final String TAG = SettingFragment.class.getSimpleName();
    /**
     * Filled by SettingFragmentMembersInjector through the component in inject(). It stays null if
     * getComponent returns null.
     */
    SettingPresenter presenter;
    Spinner fontSizeSpinner;
    Spinner languageSpinner;

    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void inject() {
        UiComponent component = getComponent();
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
        presenter.setData(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fontSizeSpinner = getBinding().spinnerFirst;
        // The spinner also reports its initial selection, so the size for that position is written
        // back once when the view is set up.
        fontSizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String newSize;
                // Maps the position to a size string: 0 gives small, 1 gives medium, and any
                // higher position gives large.
                if (position == 0) {
                    newSize = getString(R.string.handbook_font_size_small);
                } else if (position == 1){
                    newSize = getString(R.string.handbook_font_size_medium);
                } else {
                    newSize = getString(R.string.handbook_font_size_large);
                }
                getPresenter().changeHandbookFontSize(newSize);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        languageSpinner = getBinding().spinnerSecond;
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner reports its initial selection as well, so comparing it with the
                // stored language stops a matching selection from recreating the activity again
                // after every rebuild.
                int old = getLanguageIndex();

                // Switching language drops the cached module list and rebuilds the activity
                if (position != old) {
                    // Position 0 stores "en" and any other position stores "vi", which matches the
                    // mapping in getLanguageIndex.
                    if(position == 0){
                        LocaleHelper.setLanguage(getContext(), "en");
                        DataCache.getInstance().put("module_list", null);

                        getActivity().recreate();
                    }else{
                        LocaleHelper.setLanguage(getContext(), "vi");
                        DataCache.getInstance().put("module_list", null);

                        getActivity().recreate();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Highlights the settings tab only when this fragment is hosted by HomeActivity.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).selectTab(HomeActivity.Tab.SETTING);
        }
    }

    @Override
    public SettingPresenter createViewModel() {
        // Hands the base class the injected presenter, so binding and callbacks share one
        // instance.
        return getPresenter();
    }

    @Override
    public int getBindingVariable() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_fragment;
    }

    public SettingPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getAppVersion() {
        // "1.0" is returned if the package lookup throws NameNotFoundException.
        String version = "1.0";
        try {
            PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    @Override
    public String getTitle() {
        return getString(R.string.setting_title);
    }

    @Override
    public void contactUs() {
        String mailto = "mailto:" + getString(R.string.email_contact);
        // ACTION_SENDTO with a mailto URI limits the choices to apps that handle email addresses.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(mailto));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));

        try {
            // If no app can take the intent, the exception is swallowed and nothing is shown.
            startActivity(Intent.createChooser(emailIntent, "Contact us"));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public int getLanguageIndex() {
        String language = LocaleHelper.getLanguage(getContext());
        int position;

        // "en" maps to 0 and any other stored language maps to 1. For example, "vi" gives 1.
        if(language.equals("en")){
            position = 0;
        }else{
            position = 1;
        }

        return position;
    }
}
