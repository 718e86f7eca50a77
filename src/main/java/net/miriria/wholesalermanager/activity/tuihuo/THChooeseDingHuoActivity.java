package net.miriria.wholesalermanager.activity.tuihuo;

import java.util.Map;

import net.miriria.wholesalermanager.activity.ChooeseDingHuoActivity;

/**
 * Customer (订货商) picker of the return screens. It shows ChooeseDingHuoDialog, which loads and
 * lists the customers; the one tapped goes into the map of the return screen that started it
 * (company name to Integer id), which it reads when it resumes. Closing the dialog closes the
 * screen.
 */
public class THChooeseDingHuoActivity extends ChooeseDingHuoActivity {

    @Override
    protected void onPicked(Map<String, Object> data) {
        // The edit screen starts this picker with the extra "edit" = 1; the choice goes
        // to the screen that started it only.
        Map map = getIntent().getIntExtra("edit", 0) == 1 ? TuiHuoEditActivity.map : TuiHuoActivity.map;
        map.clear();
        map.put(data.get("name"), data.get("id"));
    }
}
