/*
 * Full-screen dialog showing one Recommendation, which is passed through the fragment arguments.
 * onCreate reads the argument and onViewCreated binds it, with this dialog set as the click
 * handler. A click carries a RecommendationClickData whose position selects a sub-module page from
 * the application's repository. Entries whose name contains "Module" then open SubModuleActivity
 * for the module found from that page, and all other entries open ReaderActivity at that page.
 * onStart stretches the window to the screen size and gives it a transparent background.
 */
package com.jalvevex.wegapapplication.ui.weather;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.WeGapApplication;
import com.jalvevex.wegapapplication.data.remote.model.BaseModel;
import com.jalvevex.wegapapplication.data.remote.model.Module;
import com.jalvevex.wegapapplication.data.remote.model.Recommendation;
import com.jalvevex.wegapapplication.data.remote.model.SubModule;
import com.jalvevex.wegapapplication.databinding.RecommendDetailLayoutBinding;
import com.jalvevex.wegapapplication.share.DisplayUtils;
import com.jalvevex.wegapapplication.share.MenuTypes;
import com.jalvevex.wegapapplication.ui.reader.ReaderActivity;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;
import com.jalvevex.wegapapplication.ui.submodule.SubModuleActivity;

import android.databinding.DataBindingUtil;

public class RecommendationDialog extends DialogFragment implements OnItemClickListener {

    private final String TAG = getClass().getSimpleName();

    private RecommendDetailLayoutBinding binding;
    private Recommendation recommendation;

    public static RecommendationDialog newInstance(Recommendation recommend) {
        Bundle args = new Bundle();
        // The Recommendation is stored as Serializable, so it is restored with the fragment
        // arguments.
        args.putSerializable("key_data_recommendation", recommend);
        RecommendationDialog fragment = new RecommendationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The data the layout's click handler sends to onItemClick. position is a page number, and
     * moduleName picks the branch taken.
     */
    public static class RecommendationClickData extends BaseModel {
        public int position;
        public String moduleName;

        public RecommendationClickData(int position, String moduleName) {
            this.position = position;
            this.moduleName = moduleName;
        }
    }

    private SubModule findSubModule(int position) {
        // Reaches the repository through the application's component, so the dialog must be
        // attached to an activity.
        return ((WeGapApplication) getActivity().getApplication()).getComponent().getRepository().getSubModuleByPage(position);
    }

    private Module findModule(int moduleId) {
        return ((WeGapApplication) getActivity().getApplication()).getComponent().getRepository().getModuleById(moduleId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.recommend_detail_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the argument is missing, recommendation stays null and the binding receives null.
        if (getArguments() != null && getArguments().containsKey("key_data_recommendation")) {
            recommendation = (Recommendation) getArguments().getSerializable("key_data_recommendation");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setItem(recommendation);
        binding.setRecommend(this);
        binding.executePendingBindings();
    }

    @Override
    public void onItemClick(BaseModel data) {
        // Any other BaseModel subtype would throw ClassCastException at this cast.
        RecommendationClickData item = (RecommendationClickData) data;
        SubModule page = findSubModule(item.position);

        if(page != null) {
            // Module entries open the sub-module menu, anything else opens the reader
            if(item.moduleName.contains("Module")){
                // The module is looked up by the page's own position value, not by the clicked
                // position.
                Module submodule = findModule(page.getPosition());

                if(submodule != null){
                    Intent intent = new Intent(getActivity(), SubModuleActivity.class);
                    intent.putExtra("key_type_module", MenuTypes.MenuType.SUBMENU);
                    intent.putExtra("sub_module_list", submodule);
                    startActivity(intent);
                }else {
                    Log.e(TAG, "onItemClick: module is null");
                }
            }else {
                Intent intent = new Intent(getActivity(), ReaderActivity.class);
                // CLEAR_TOP brings an existing ReaderActivity in the task back to the top and
                // closes the activities above it, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("key_page_position", item.position);
                intent.putExtra("key_data_reading", page);
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
                // getColor must return a form such as #RRGGBB.
                intent.putExtra("module_color", Color.parseColor(page.getColor()));
                startActivity(intent);
            }

        } else {
            Log.e(TAG, "onItemClick: Submodule NULL");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Sizes the window to the full screen, and the transparent background lets only the
        // layout's own drawing show.
        dialog.getWindow().setLayout(DisplayUtils.getScreenWidth(getContext()),DisplayUtils.getScreenHeight(getContext()));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
