/*
 * Carries out drawer and menu actions from a stored context: opening the secondary screen,
 * choosing a language, rating and sharing the app. The language dialog is kept in a field so that
 * its own radio listener can close it once a new language is saved. The rate and share actions
 * cast the context to HomeActivity and BaseActivity, so they work only from the home screen.
 */
package com.lorvilia.mobikul.odoo.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorvilia.mobikul.odoo.activity.BaseActivity;
import com.lorvilia.mobikul.odoo.activity.HomeActivity;
import com.lorvilia.mobikul.odoo.helper.AppConfig;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.dialog.RateAppDialogFragment;

import java.util.HashMap;
import java.util.Map;

public class MenuActionHandler {
    private Context context;
    /**
     * Set only when showLanguageDialog builds a dialog; the checked-change listener reads it to
     * dismiss that dialog.
     */
    private AlertDialog dialog;

    public MenuActionHandler(Context context) {
        this.context = context;
    }

    public void openSecondaryActivity() {
        Intent intent = new Intent(context, ((AppConfig) context.getApplicationContext()).getSecondaryActivityClass());
        context.startActivity(intent);
    }

    /**
     * Keys are cast to String language codes and values to CharSequence display names, so other
     * types throw ClassCastException; an empty map shows no dialog at all.
     */
    public void showLanguageDialog(HashMap dataMap) {
        if (dataMap.size() > 0) {
            RadioGroup group = new RadioGroup(context);
            group.setOrientation(RadioGroup.VERTICAL);
            group.setPadding(20, 20, 20, 20);

            for (Object o : dataMap.entrySet()) {
                Map.Entry mapElement = (Map.Entry) o;
                CharSequence name = (CharSequence) mapElement.getValue();
                RadioButton radioButton = new RadioButton(context);
                radioButton.setText(name);
                radioButton.setTag(mapElement.getKey());
                group.addView(radioButton);

                // The current language is checked before the listener is attached below, so this
                // preselection does not count as a change; RadioGroup gives each added button a
                // generated id, which is why getId is usable here.
                if (((String) mapElement.getKey()).equals(ConfigHelper.getLanguageCode(context))) {
                    group.check(radioButton.getId());
                }
            }

            group.setOnCheckedChangeListener((radioGroup, i) -> {
                String selectedName = (String) (radioGroup.findViewById(i)).getTag();
                // Tapping the language already in use does nothing; any other code is saved, the
                // dialog is closed, and the locale is reapplied through BaseActivity.
                if (!selectedName.equals(ConfigHelper.getLanguageCode(context))) {
                    ConfigHelper.setLanguageCode(context, selectedName);
                    if (dialog != null) dialog.dismiss();
                    BaseActivity.setLocale(context, true);
                }
            });

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(StringResources.language);
            builder.setView(group);
            builder.setCancelable(true);
            dialog = builder.create();

            dialog.show();
        }
    }

    /**
     * Closes the drawer before showing the rate-the-app dialog on top of the home screen.
     */
    public void showRateAppDialog() {
        ((HomeActivity) context).binding.drawerLayout.closeDrawers();

        // The fragment is shown through BaseActivity's fragment manager, tagged with its class's
        // simple name, so the context must be both a HomeActivity and a BaseActivity.
        RateAppDialogFragment dialogFragment = RateAppDialogFragment.newInstance();
        dialogFragment.show(((BaseActivity) context).mSupportFragmentManager, RateAppDialogFragment.class.getSimpleName());
    }

    /**
     * The context must be a HomeActivity, whose drawer is closed before the share sheet appears.
     */
    public void shareApp() {
        ((HomeActivity) context).binding.drawerLayout.closeDrawers();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.storefront");
        sendIntent.setType("text/plain");
        // The three-argument createChooser, which takes an IntentSender, exists from API 22 on;
        // older versions send the intent directly without a titled chooser.
        if (Build.VERSION.SDK_INT >= 22) {
            context.startActivity(Intent.createChooser(sendIntent, context.getString(StringResources.choose_an_action), null));
        } else {
            context.startActivity(sendIntent);
        }
    }

}
