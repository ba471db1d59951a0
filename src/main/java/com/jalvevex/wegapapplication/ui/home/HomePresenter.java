/*
 * Adds no members; passes null for both base constructor arguments.
 */
package com.jalvevex.wegapapplication.ui.home;

import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;

public class HomePresenter extends BaseViewModel<Object> {
  protected HomePresenter() {
    super(null, null);
  }
}
