/*
 * Reuses ModuleActivity's behaviour unchanged under its own activity class.
 */
package com.jalvevex.wegapapplication.ui.submodule;

import com.jalvevex.wegapapplication.ui.gap_module.ModuleActivity;

public class SubModuleActivity extends ModuleActivity {
}
