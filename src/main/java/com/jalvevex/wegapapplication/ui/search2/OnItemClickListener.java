/*
 * Receives the model of a tapped row; adapters bind it as variable 1.
 */
package com.jalvevex.wegapapplication.ui.search2;

import com.jalvevex.wegapapplication.data.remote.model.BaseModel;

public interface OnItemClickListener {
    void onItemClick(BaseModel item);
}
